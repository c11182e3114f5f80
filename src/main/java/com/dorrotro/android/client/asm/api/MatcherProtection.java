/*
 * Names the UAF matcher protection types, each with a short code of the same type as
 * AuthenticatorInfo.matcherProtection.
 */
package com.dorrotro.android.client.asm.api;

/** FIDO UAF matcher protection types. */
public enum MatcherProtection {
    MATCHER_PROTECTION_SOFTWARE((short) 0x01),
    MATCHER_PROTECTION_TEE((short) 0x02),
    MATCHER_PROTECTION_ON_CHIP((short) 0x04);

    public final short value;

    MatcherProtection(short value) {
        this.value = value;
    }
}
