package com.dorrotro.android.client.asm.api.uaf.json;

import com.google.gson.JsonObject;

import java.util.List;

/** An ASM request (FIDO UAF ASM API): the request type, the ASM version, the authenticator and its arguments. */
public class ASMRequest {

    public enum RequestType {
        GetInfo,
        Register,
        Authenticate,
        Deregister,
        GetRegistrations,
        OpenSettings
    }

    public RequestType requestType;
    public Version asmVersion;
    public Short authenticatorIndex;
    public JsonObject args;
    public List<Extension> exts;
}
