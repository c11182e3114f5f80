package com.dorrotro.android.client.appsdk.jsonapi;

import com.google.gson.annotations.Expose;

/**
 * A protocol message tagged with the protocol family it belongs to.
 */
public class ProtocolMessage {
    @Expose
    public String protocol;
    @Expose
    public String protocolMessage;
}
