package com.dorrotro.android.client.asm.api.uaf.json;

import com.google.gson.annotations.Expose;

/**
 * A UAF extension as the ASM messages carry it: its identifier, its data (base64url) and
 * whether an authenticator that does not know it must fail the operation.
 */
public class Extension {

    @Expose
    public String id;
    @Expose
    public String data;
    @Expose
    public Boolean fail_if_unknown;

    public Extension() {
    }

    public Extension(String id, String data, boolean failIfUnknown) {
        this.id = id;
        this.data = data;
        this.fail_if_unknown = failIfUnknown;
    }
}
