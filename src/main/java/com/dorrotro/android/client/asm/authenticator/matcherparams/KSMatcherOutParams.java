/*
 * Carries a matcher's output, adding a Signature to the result, user ID and extensions held by the
 * parent class. When the app config flag sendFakeUVI is true, the constructor also sets the raw
 * UVI to a fixed constant. The nested builder collects the result, user ID and signature and
 * always passes null extensions.
 */
package com.dorrotro.android.client.asm.authenticator.matcherparams;

import android.content.Context;

import com.dorrotro.android.client.asm.core.ICryptoLayer;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.Charsets;

import java.security.Signature;
import java.util.List;

public class KSMatcherOutParams extends ICryptoLayer.OutParams
{
    /**
     * Fixed UVI bytes used instead of a real index when the sendFakeUVI config flag is on.
     */
    public static final byte[] MANAGED_MATCHER_UVI = "fakeRawUVI".getBytes(Charsets.utf8Charset);
    public Signature m_Signature;

    public KSMatcherOutParams(Context context, IMatcher.RESULT result, byte[] userID, List<IMatcher.Extension> outputExtensions,Signature signature)
    {
        super(result, userID, outputExtensions);

        if (signature != null)
        {
            m_Signature = signature;
        }

        // The flag is read on each construction, so a config change affects the next out-params
        // object created.
        if (AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.sendFakeUVI).getAsBoolean())
            m_RawUVI = MANAGED_MATCHER_UVI;
    }

    public Signature getSignature()
    {
        return m_Signature;
    }


    /**
     * Setters return this so they can be chained after construction.
     */
    public KSMatcherOutParams setResult(IMatcher.RESULT result)
    {
        m_MatchResult = result;
        return this;
    }

    public KSMatcherOutParams setUserID(byte[] userID)
    {
        m_UserID = userID;
        return this;
    }


    public static class KSMatcherOutParamsBuilder{
        public IMatcher.RESULT matchResult;
        public byte[] userID;
        public Signature mAuthSignature;

        public KSMatcherOutParamsBuilder setAuthSignature(Signature authSignature) {
            mAuthSignature = authSignature;
            return this;
        }

        public KSMatcherOutParamsBuilder setMatchResult(IMatcher.RESULT result) {
            this.matchResult = result;
            return this;
        }

        public KSMatcherOutParamsBuilder setUserID(byte[] userID) {
            this.userID =  userID;
            return this;
        }

        /**
         * The Context is needed only for the config lookup in the constructor.
         */
        public KSMatcherOutParams createKSMatcherOutParams(Context context){
            return new KSMatcherOutParams(context,matchResult,userID,null,mAuthSignature);
        }
    }
}
