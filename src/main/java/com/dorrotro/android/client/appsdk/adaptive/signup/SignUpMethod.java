/*
 * Five sign-up methods; only PASSKEY, SECURITY_KEY and PHOTO_ID get custom confirmation text.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup;

public enum SignUpMethod {
        PASSKEY,
        SECURITY_KEY,
        SMS,
        E_MAIL,
        PHOTO_ID;

        SignUpMethod() {
        }
    }
