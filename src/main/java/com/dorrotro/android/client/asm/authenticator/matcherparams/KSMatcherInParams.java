/*
 * Collects a matcher's inputs in builder style: each setter stores its value and returns this, so
 * calls chain. Most setters fill fields inherited from MatcherInParams; setSignatureObject fills
 * the one field added here.
 */
package com.dorrotro.android.client.asm.authenticator.matcherparams;

import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.security.Signature;
import java.util.List;

/** Matcher input of a key store authenticator: the usual inputs plus the signature the matcher unlocks. */
public class KSMatcherInParams extends IMatcher.MatcherInParams {
    /**
     * The Signature for the matcher to unlock; null until setSignatureObject is called.
     */
    public Signature m_Signature;

    public KSMatcherInParams setCustomUI(Object customUI) {
        m_CustomUI = customUI;
        return this;
    }

    public KSMatcherInParams setAntihammeringCallback(IMatcher.IAntiHammeringCallback callback) {
        m_AntiHammeringCallback = callback;
        return this;
    }

    public KSMatcherInParams setFinalChallenge(byte[] finalChallenge) {
        m_FinalChallenge = finalChallenge;
        return this;
    }

    public KSMatcherInParams setTransText(String transText) {
        m_TransText = transText;
        return this;
    }

    /**
     * getSignatureObject returns the value stored here.
     */
    public KSMatcherInParams setSignatureObject(Signature signature) {
        m_Signature = signature;
        return this;
    }

    public KSMatcherInParams setCallerActivity(ActivityProxy activityProxy) {
        m_CallerActivityProxy = activityProxy;
        return this;
    }

    public KSMatcherInParams setExtensions(List<IMatcher.Extension> extensions) {
        m_Extensions = extensions;
        return this;
    }

    public Signature getSignatureObject() {
        return m_Signature;
    }
}
