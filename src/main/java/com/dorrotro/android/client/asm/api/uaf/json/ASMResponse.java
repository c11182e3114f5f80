package com.dorrotro.android.client.asm.api.uaf.json;

import com.dorrotro.android.client.utils.Outcome;
import com.google.gson.JsonElement;

import java.util.List;

/** An ASM response (FIDO UAF ASM API): the status code, the request type's output data and extensions. */
public class ASMResponse {
    public Short statusCode;
    public JsonElement responseData;
    public List<Extension> exts;

    public ASMResponse setOutcome(Outcome outcome) {
        statusCode = (short) outcome.getCalErrorCode();
        return this;
    }
}
