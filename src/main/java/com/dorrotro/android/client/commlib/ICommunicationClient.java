package com.dorrotro.android.client.commlib;

/**
 * A channel to the UAF modules (clients or ASMs) of this device: lists the modules it reaches and
 * sends them requests, answering through an {@link ICommunicationClientResponse}.
 */
public interface ICommunicationClient {

    /** The modules of the given type (or all, for null) this channel reaches. */
    String[] getServiceModuleList(String type) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException;

    /** Sends a request to a module; the answer comes to {@code response}. Returns the request's id. */
    long sendRequest(String module, String message, Object data, ICommunicationClientResponse response);

    /** Sends a request that expects no answer. */
    void postRequest(String module, String message, Object data);

    void waitForResponse(long requestId);

    void removeRequest(long requestId);
}
