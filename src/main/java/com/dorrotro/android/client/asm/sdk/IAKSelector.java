package com.dorrotro.android.client.asm.sdk;

/** Chooses and builds the authenticator kernel for one authenticator. */
public interface IAKSelector {

    /** The kernel chosen, or null when the device cannot host it. */
    IAuthenticatorKernel getAuthenticatorKernel();
}
