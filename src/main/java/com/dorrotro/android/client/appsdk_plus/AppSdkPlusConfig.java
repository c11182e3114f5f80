package com.dorrotro.android.client.appsdk_plus;

import com.dorrotro.android.client.appsdk.ProtocolType;

/** Where and how the SDK talks to the FIDO servers. */
public class AppSdkPlusConfig {
    public String regServerURL;
    public String authServerURL;
    /** Parameters for the REST client factory; null for its defaults. */
    public String restClientParams;
    /** Whether operations run against a remote authenticator. */
    public boolean remote;
    public ProtocolType protocolType = ProtocolType.UAF;
    /** Whether the client's discovery data goes to the server with its requests. */
    public boolean sendDiscoveryInfo;

    public AppSdkPlusConfig(String regServerURL, String authServerURL, String restClientParams, boolean remote) {
        this.regServerURL = regServerURL;
        this.authServerURL = authServerURL;
        this.restClientParams = restClientParams;
        this.remote = remote;
    }

    /** A copy of another config. */
    public AppSdkPlusConfig(AppSdkPlusConfig other) {
        this(other.regServerURL, other.authServerURL, other.restClientParams, other.remote);
        this.protocolType = other.protocolType;
        this.sendDiscoveryInfo = other.sendDiscoveryInfo;
    }
}
