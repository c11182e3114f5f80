package com.dorrotro.android.client.appsdk.adaptive.signup;

/**
 * The lock AdaptiveUI takes (on this class) while it makes a sign-up fragment or runs a sign-up.
 */
public final class SignUpFragmentFactory {
    private SignUpFragmentFactory() {
    }
}
