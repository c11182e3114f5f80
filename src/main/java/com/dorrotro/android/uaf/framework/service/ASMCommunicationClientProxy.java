package com.dorrotro.android.uaf.framework.service;

import android.content.Context;

import com.fido.android.framework.service.Mfac;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dorrotro.android.client.appsdk.commlib.UafAidlCommClient;
import com.dorrotro.android.client.appsdk.commlib.UafIntentCommClient;
import com.dorrotro.android.client.commlib.ICommunicationClient;
import com.dorrotro.android.client.commlib.ICommunicationClientResponse;
import com.dorrotro.android.client.utils.AppSDKConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ASMCommunicationClientProxy implements ICommunicationClient {

    public interface ASMDestinationType {
        public final static String ASM_LOCAL = "LOCAL";
        public final static String ASM_SERVICE = "SERVICE";
        public final static String ASM_INTENT = "INTENT";
    }

    public final Map mClients;
    // Map between service name and service intent entry
    public final HashMap mServices = new HashMap<String, String>();
    public boolean mUseRemoteASM = Mfac.Instance().getConfig().get(AppSDKConfig.Key.useRemoteASM).getAsBoolean();

    public ASMCommunicationClientProxy(Map<String, ICommunicationClient> clients) {
        mClients = clients;

        // set remoteASM to false if remote type is configured and remote clients are found
        JsonArray clientOrder = Mfac.Instance().getConfig().get(AppSDKConfig.Key.clientOrder).getAsJsonArray();
        for (JsonElement element : clientOrder) {
            if (element.getAsString().equalsIgnoreCase("REMOTE")) {
                Context context = Mfac.Instance().getContext();
                UafIntentCommClient intentClient = new UafIntentCommClient(context, null);
                String[] services = intentClient.getServiceModuleList(null);
                UafAidlCommClient aidlClient = new UafAidlCommClient(context);
                String[] services2 = aidlClient.getServiceModuleList(null);
                if (services.length > 0 || services2.length > 0) {
                    mUseRemoteASM = false;
                }
                break;
            }
        }
    }

    // Create a list containing "type/entry" items.
    // Scan each ASM communication client one by one. For local and intent clients,
    // we just add the returned services to the list. For service client, we try to map each service with
    // intent base
    // service entries. If one can be mapped and when the service is used, we will convert
    // the service name to the service intent entry.
    @Override
    public String[] getServiceModuleList(String type) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        List list = new ArrayList<String>(); // local and intent entries in the list.
        mServices.clear();

        String[] intent = null;
        String[] service = null;
        for (Iterator it = mClients.entrySet().iterator(); it.hasNext();) {
            Map.Entry client = (Map.Entry) it.next();
            String key = (String) client.getKey();
            ICommunicationClient value = (ICommunicationClient) client.getValue();

            if (!key.equals(ASMDestinationType.ASM_LOCAL) && !mUseRemoteASM) {
                continue; // do not include remote modules.
            }

            String[] modules = value.getServiceModuleList("");

            if ((modules == null) || (modules.length == 0)) {
                continue;
            }
            switch (key) {
                case ASMDestinationType.ASM_LOCAL:
                    for (int i = 0; i < modules.length; i++) {
                        String entry = key + "/" + modules[i];
                        list.add(entry);
                    }
                    break;
                case ASMDestinationType.ASM_INTENT:
                    intent = modules;
                    for (int i = 0; i < intent.length; i++) {
                        String entry = key + "/" + intent[i];
                        list.add(entry);
                    }
                    break;
                case ASMDestinationType.ASM_SERVICE:
                    service = modules;
                    break;
            }
        }

        if ((intent != null) && (service != null)) {
            for (int i = 0; i < intent.length; i++) {
                String iEntry = intent[i];
                String iName = iEntry.split(",")[0];
                for (int j = 0; j < service.length; j++) {
                    String sEntry = service[j];
                    String sName = sEntry.split(",")[0];
                    if (iName.equals(sName)) {
                        mServices.put(sName, iEntry);
                        String entry = ASMDestinationType.ASM_SERVICE + "/" + sEntry;
                        list.add(entry);
                    }
                }
            }
        }

        return (String[]) list.toArray(new String[0]);
    }

    @Override
    public void postRequest(String toModule, String message, Object object) {
    }

    @Override
    public long sendRequest(String toModule, String message, Object object, ICommunicationClientResponse response) {
        String[] dst = toModule.split("/");
        String client;
        String module;

        // try to find base intent entry for the service and convert the destination to ASMDestinationType.ASM_INTENT
        if (dst[0].equals(ASMDestinationType.ASM_SERVICE) && !(message.contains("GetInfo") || message.contains("Dereg"))) {
            String[] s = dst[1].split(",");
            String name = s[0];
            String intent = (String) mServices.get(name);
            client = ASMDestinationType.ASM_INTENT;
            module = intent;
        } else {
            client = dst[0];
            module = dst[1];
        }

        return ((ICommunicationClient) mClients.get(client)).sendRequest(module, message, object, response);
    }

    @Override
    public void waitForResponse(long requestId) {
    }

    @Override
    public void removeRequest(long requestId) {
    }
}
