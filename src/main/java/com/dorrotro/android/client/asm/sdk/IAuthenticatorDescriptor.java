package com.dorrotro.android.client.asm.sdk;

import com.dorrotro.android.client.asm.api.MatcherProtection;
import com.dorrotro.android.client.asm.api.UserVerification;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;

/** Describes one kind of authenticator: its AAIDs, UI texts, matcher and kernel selector. */
public abstract class IAuthenticatorDescriptor {

    /** One AAID the descriptor offers, with the key store label its keys use. */
    public static class AAIDInfo {
        public String aaid;
        public String label;
    }

    public final LinkedHashMap<String, AAIDInfo> mAAIDInfoList = new LinkedHashMap<>();

    public LinkedHashMap<String, AAIDInfo> getAAIDInfo() {
        return mAAIDInfoList;
    }

    public abstract Class<? extends IAKSelector> getAuthenticatorSelectorClass();

    public abstract int getDescription();

    public abstract ArrayList<String> getExtensionProcessors();

    public abstract int getIcon();

    public abstract Class<? extends IMatcher> getMatcherClass();

    public abstract MatcherProtection getMatcherProtection();

    public abstract int getTitle();

    public abstract EnumSet<UserVerification> getUserVerification();

    public abstract boolean isAKManagedMatcher();
}
