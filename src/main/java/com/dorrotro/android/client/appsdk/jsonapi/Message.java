/*
 * Gson model of the messages exchanged with the server. Only @Expose fields are serialized when
 * Gson is set to require that annotation, and copy transfers fields from another message without
 * cloning them.
 */
package com.dorrotro.android.client.appsdk.jsonapi;

import com.google.gson.annotations.Expose;
import com.dorrotro.android.client.appsdk.Extension;

import java.util.List;

/**
 * Class containing all messages receiving and sending to the Server
 */
public class Message {

    public enum OperationID {
        INIT_REG,
        FINISH_REG,
        INIT_AUTH,
        FINISH_AUTH,
        INIT_OOB_REG,
        FINISH_OOB_REG,
        INIT_OOB_AUTH,
        FINISH_OOB_AUTH,
        LIST_REG,
        DELETE_REG;
    }

    @Expose
    public String version;
    @Expose
    public String operation;
    @Expose
    public String protocol;
    @Expose
    public Sdk sdk;
    @Expose
    public App app;
    @Expose
    public Device device;
    @Expose
    public Server server;
    @Expose
    public Notify notify;
    @Expose
    public String protocolMessage;
    @Expose
    public List<ProtocolMessage> protocolMessages;
    @Expose
    public QuickAuthData quickAuthData;
    /**
     * Defaults to true; because Message has a no-arg constructor, Gson runs this initializer and
     * JSON that omits the field still reads true.
     */
    @Expose
    public boolean regUsedOnThisDevice = true;
    @Expose
    public String oobData;
    @Expose
    public List<AuthInfo> authInfos;
    @Expose
    public List<Extension> extensions;

    /**
     * Shallow copy: nested objects and lists are shared with msg rather than cloned, and
     * quickAuthData is not copied, so it keeps this object's current value.
     */
    public void copy(Message msg) {
        this.version = msg.version;
        this.operation = msg.operation;
        this.protocol = msg.protocol;
        this.sdk = msg.sdk;
        this.app = msg.app;
        this.device = msg.device;
        this.server = msg.server;
        this.notify = msg.notify;
        this.protocolMessage = msg.protocolMessage;
        this.protocolMessages = msg.protocolMessages;
        this.oobData = msg.oobData;
        this.authInfos = msg.authInfos;
        this.extensions = msg.extensions;
        this.regUsedOnThisDevice = msg.regUsedOnThisDevice;
    }
}
