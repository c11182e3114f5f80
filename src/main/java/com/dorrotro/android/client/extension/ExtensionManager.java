/*
 * Fans the two phases, start and finish, out to every processor in a list. Each processor is
 * called in list order with the same extension list and parameter map, so changes made by earlier
 * processors are visible to later ones. The ID constants name the list entries that processors
 * read and write.
 */
package com.dorrotro.android.client.extension;

import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.HashMap;
import java.util.List;

public class ExtensionManager {
    public static final String MANAGE_EXT_ID = "dorrotro.manageAuthenticator";
    public static final String BIOMETRIC_OPTIONS_EXT_ID = "dorrotro.auth.biometric_options";
    public static final String FILTER_CHAIN_EXT_ID = "dorrotro.AuthenticatorFilterChain";
    public static final String AUTHENTICATOR_INFO_EXT_ID = "dorrotro.AuthenticatorInfo";
    public static final String EXCEPTION_EXT_ID = "dorrotro.exception";
    public static final String PROMPT_EXT_ID ="";
    public static final String FILTER_CHAIN_FIDO2_EXT_ID = "dorrotro.webauthnAuthenticatorFilter";
    public static final String PLAY_INTEGRITY_EXT_ID = "dorrotro.play.integrity";
    public static final String LOCATION_SIGNAL_EXT_ID = "";
    public static final String WIFI_SSID_EXT_ID = "";
    public static final String METRICS_EXT_ID = "";
    public static final String JAILBREAK_SIGNAL_EXT_ID = "";
    public static final String OOB_DOMAIN_EXT_ID = "dorrotro.oobdomain";
    public static final String SHOW_TRANSACTION_EXT_ID="dorrotro.showTransaction";



    /**
     * Raw List, cast to List<IExtensionProcessor> in each loop; the caller's list object is kept
     * rather than copied, so later changes by its owner show up here.
     */
    public final List processors;



    public ExtensionManager(List<IExtensionProcessor> processors) {

        // Only null is rejected; an empty list is accepted and makes start and finish do nothing.
        if (processors == null) {
            throw new RuntimeException("Empty extension processor list.");
        }

        this.processors = processors;
    }


    public void finish(IExtensionList extensionList, HashMap<IExtensionProcessor.ExtProcParamKey,String> para) {
        for (IExtensionProcessor processor: (List<IExtensionProcessor>) processors) {
            // An exception from one processor ends the loop, so the processors after it are not
            // reached.
            processor.finish(extensionList, para);
        }
    }

    public void start(IExtensionList extensionList, HashMap<IExtensionProcessor.ExtProcParamKey,String> para, ActivityProxy activityProxy) {
        for ( IExtensionProcessor processor: (List<IExtensionProcessor>) processors) {
            processor.start(extensionList, para,activityProxy);
        }
    }


}
