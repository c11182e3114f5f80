package com.dorrotro.android.client.appsdk;

import android.app.Activity;

import com.google.gson.annotations.Expose;
import com.dorrotro.android.client.extension.IExtensionList;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.Map;

/**
 * The FidoIn class holds parameters for the operation to be processed by {@link IAppSDK#process(FidoIn)}.
 */
public class FidoIn {

    @Expose
    public boolean checkPolicyOnly = false;

    @Expose
    public boolean deferredCommit = false;

    public boolean remote;

    /**
     * Flag that indicates if a user has already used at least one device's authenticator in any of
     * the past registrations.
     *
     * defaults true
     * */
    public boolean regUsedOnThisDevice = true;

    /**
     * Flag that indicates if the caller wants to update passkeyEnabled flag in UAF AppSession.
     *
     * defaults false
     * */
    public boolean sharedPasskeyEnabled = false;

    @Expose
    public Map<String, String> channelBindings;

    /**
     * Set of string pairs that can be used by different client extensions.
     */
    public IExtensionList extensions;

    /**
     * The FIDO Server URL.
     */
    @Expose
    public String serverURL;


    /**
     * set of protocol specific request parameters.
     */
    @Expose
    public String fidoRequest;

    /**
     * Protocol specific string that further describes the operation to perform.
     */
    @Expose
    public String requestParams;

    /**
     * Client user identity.
     */
    public String userName;

    /**
     * Client user display name.
     */
    public String userDisplayName;

    /**
     * Protocol specific string that further describes the operation to perform.
     */
    @Expose
    public String uafIntent;


    /**
     * Application specific origin - String passed as parameter by the app.
     */
    @Expose
    public String origin;

    public Activity callerActivity;
    public ActivityProxy callerActivityProxy;
    /**
     * This flag is false only while the held proxy was created by getCallerActivityProxy. A proxy
     * supplied through setCallerActivityProxy is never finished here.
     */
    public boolean callerProxyClosed = true;


    /**
     * Sets the calling activity.
     */
    @Deprecated
    public FidoIn setCallerActivity(Activity callerActivity) {
        this.callerActivity = callerActivity;
        return this;
    }

    /**
     * Sets the proxy of the calling activity.
     */
    public FidoIn setCallerActivityProxy(ActivityProxy callerActivityProxy) {
        this.callerActivityProxy = callerActivityProxy;
        return this;
    }

    /**
     * This runs at most once per created proxy. Clearing the field lets a later
     * getCallerActivityProxy build a fresh one from callerActivity.
     */
    public void finishActivity() {
        if(!callerProxyClosed) {
            callerActivityProxy.finish();
            callerActivityProxy = null;
            callerProxyClosed = true;
        }
    }


    public ActivityProxy getCallerActivityProxy() {
        // The proxy is built lazily from the deprecated callerActivity when none was supplied. The
        // flag is cleared so finishActivity knows this object owns it.
        if(callerActivityProxy == null) {
            callerProxyClosed = false;
            callerActivityProxy = ActivityProxy.createFromActivity(callerActivity);
        }
        return callerActivityProxy;
    }

}
