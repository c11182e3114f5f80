package com.dorrotro.android.client.mfac;

/** The data of one request to an ASM service: the ASM request's JSON text. */
public class ASMCommunicationClientRequest {
    public String sRequest;

    public ASMCommunicationClientRequest(String sRequest) {
        this.sRequest = sRequest;
    }
}
