package com.dorrotro.android.client.appsdk.jsonapi;

import com.google.gson.annotations.Expose;

/**
 * The client SDK that built a message.
 */
public class Sdk {
    @Expose
    public String version;

    public Sdk(String version) {
        this.version = version;
    }
}
