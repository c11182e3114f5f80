package com.dorrotro.android.client.asm.sdk;

/** The hash an authenticator kernel applies to the final challenge and other data. */
public interface IAKDigestMethod {

    byte[] digest(byte[] data);
}
