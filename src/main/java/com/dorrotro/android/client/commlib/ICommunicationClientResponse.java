package com.dorrotro.android.client.commlib;

/** Receives the answer to a request sent through an {@link ICommunicationClient}. */
public interface ICommunicationClientResponse {
    void onResponse(Object request, Object response);
}
