/*
 * Names the UAF user verification methods, each a distinct single-bit long value, so that sets of
 * methods combine by bitwise OR.
 */
package com.dorrotro.android.client.asm.api;

import java.util.EnumSet;

/** FIDO UAF user verification methods (bit flags). */
public enum UserVerification {
    USER_VERIFY_PRESENCE(0x01),
    USER_VERIFY_FINGERPRINT(0x02),
    USER_VERIFY_PASSCODE(0x04),
    USER_VERIFY_VOICEPRINT(0x08),
    USER_VERIFY_FACEPRINT(0x10),
    USER_VERIFY_LOCATION(0x20),
    USER_VERIFY_EYEPRINT(0x40),
    USER_VERIFY_PATTERN(0x80),
    USER_VERIFY_HANDPRINT(0x100),
    USER_VERIFY_NONE(0x200),
    USER_VERIFY_ALL(0x400);

    public final long value;

    UserVerification(long value) {
        this.value = value;
    }

    /**
     * ORs the values of every method in the set: {FINGERPRINT, PASSCODE} gives 0x02 | 0x04 = 0x06,
     * and an empty set gives 0.
     */
    public static long toFlags(EnumSet<UserVerification> methods) {
        long flags = 0;
        for (UserVerification method : methods) {
            flags |= method.value;
        }
        return flags;
    }
}
