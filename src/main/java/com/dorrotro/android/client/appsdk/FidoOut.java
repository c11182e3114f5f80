package com.dorrotro.android.client.appsdk;

import com.google.gson.annotations.Expose;

/**
 * The outcome of an operation processed by {@link IAppSDK#process(FidoIn)}: its status and the
 * protocol response message to send to the server (null when there is none).
 */
public class FidoOut {

    @Expose
    public ResultType fidoStatus;

    @Expose
    public String fidoResponse;
}
