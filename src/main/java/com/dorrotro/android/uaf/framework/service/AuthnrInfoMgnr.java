/*
 * Keeps a per-ASM cache of authenticator descriptions fetched by GetInfo requests.
 * getAuthenticatorsInfo serves a cached entry while less than two seconds have passed since the
 * last refresh. Once that window has passed, it refetches every cached ASM in one sweep and resets
 * the timestamp, and it loads any ASM not yet cached on demand. One timestamp is shared by all
 * ASMs, so they are refreshed together.
 */
package com.dorrotro.android.uaf.framework.service;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.asm.api.uaf.json.ASMRequest;
import com.dorrotro.android.client.asm.api.uaf.json.ASMResponse;
import com.dorrotro.android.client.asm.api.uaf.json.AuthenticatorInfo;
import com.dorrotro.android.client.asm.api.uaf.json.GetInfoOut;
import com.dorrotro.android.client.asm.api.uaf.json.Version;
import com.dorrotro.android.client.utils.JsonObjectAdapter;
import com.dorrotro.android.client.utils.Logger;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

// Caches the authenticatorsInfo obtained from each ASM.
public class AuthnrInfoMgnr {
    private final static long CACHE_REFRESH_RATE_IN_MILLISECOND = 2000; //2 seconds

    /**
     * Set when the object is created, so the first refresh sweep comes at least two seconds after
     * construction.
     */
    public long mLastCacheUpdatedTimeInMiliSec = System.currentTimeMillis();
    public final ConcurrentHashMap<String, ArrayList<AuthenticatorInfo> > authenticatorInfoCache = new ConcurrentHashMap<String, ArrayList<AuthenticatorInfo> >();

    /**
     * Sends a GetInfo request with ASM version 1.0 and caches the returned list only when it is
     * non-empty; an empty or absent list leaves any earlier entry for that ASM in place.
     */
    public final void loadAuthenticatorInfo(String asmid) {
        ASMRequest asmReq = new ASMRequest();
        asmReq.requestType = ASMRequest.RequestType.GetInfo;
        asmReq.asmVersion = new Version((short) 1, (short) 0);

        ASMResponse asmResponse = AuthenticatorManager.executeAsmRequest(asmReq, asmid);
        GetInfoOut getInfoOut = JsonObjectAdapter.GsonBuilder().create().fromJson(asmResponse.responseData,
                GetInfoOut.class);
        ArrayList<AuthenticatorInfo> authnrArray = (ArrayList<AuthenticatorInfo>) getInfoOut.Authenticators;

        if (authnrArray != null && authnrArray.size() > 0)
            authenticatorInfoCache.put(asmid, authnrArray);
        else
            Logger.e("AuthnrInfoMgnr", "getAuthenticatorsInfo failed to getInfo ");

    }
    public ArrayList<AuthenticatorInfo> getAuthenticatorsInfo(String asmid) {
        try {
            // Example: with an entry cached and the timestamp at t=0, a call at t=1500 ms returns
            // the cache, and a call at t=2000 ms falls through to the refresh sweep.
            if ((authenticatorInfoCache.containsKey(asmid) == true)
                    && ((System.currentTimeMillis() - mLastCacheUpdatedTimeInMiliSec) < CACHE_REFRESH_RATE_IN_MILLISECOND)) {
                return authenticatorInfoCache.get(asmid);
            }

            if (System.currentTimeMillis() - mLastCacheUpdatedTimeInMiliSec >= CACHE_REFRESH_RATE_IN_MILLISECOND) {
                // keySet is called through AbstractMap to get a plain Set
                for (String s : ((AbstractMap<String, ArrayList<AuthenticatorInfo>>) authenticatorInfoCache).keySet()) {
                    // The loads put back into the same map during iteration; ConcurrentHashMap
                    // iterators allow this, and these puts only replace the values of keys already
                    // present.
                    loadAuthenticatorInfo(s);
                }
                // Reached only if the whole sweep succeeds; an exception skips this, so the next
                // call sweeps again.
                mLastCacheUpdatedTimeInMiliSec = System.currentTimeMillis();
            }

            if (!authenticatorInfoCache.containsKey(asmid)) {
                loadAuthenticatorInfo(asmid);
            }
        } catch (AsmException e) {
            Logger.w("AuthnrInfoMgnr", "getAuthenticatorsInfo failed", e);
        }

        return authenticatorInfoCache.get(asmid);
    }
}
