package com.dorrotro.android.client.extension;

import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.HashMap;

/** A client extension: adds its data to a request's extensions when an operation starts. */
public interface IExtensionProcessor {

    /** The parameters an operation hands to the processors. */
    enum ExtProcParamKey {
        /** The operation's type, as the configuration of each extension names it. */
        EXT_OP_TYPE
    }

    void start(IExtensionList extensionList, HashMap<ExtProcParamKey, String> params, ActivityProxy activityProxy);

    void finish(IExtensionList extensionList, HashMap<ExtProcParamKey, String> params);
}
