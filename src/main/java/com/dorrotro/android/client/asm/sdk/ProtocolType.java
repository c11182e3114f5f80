package com.dorrotro.android.client.asm.sdk;

/** The protocol an authenticator kernel speaks. */
public enum ProtocolType {
    UAF
}
