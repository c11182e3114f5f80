package com.dorrotro.android.client.appsdk_plus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The authenticator attachment that the cache keeps for a FIDO2 credential. */
public class UserDataCacheTest {

    @Test
    public void crossPlatformAttachmentIsKept() {
        // AppSDKPlus reports the standard value "cross-platform".
        assertEquals("cross-platform", UserDataCache.AuthenticatorAttachment.fromValue("cross-platform"));
        assertEquals("platform", UserDataCache.AuthenticatorAttachment.fromValue("platform"));
    }
}
