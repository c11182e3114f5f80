package com.dorrotro.android.client.asm.sdk;

import java.util.EnumSet;
import java.util.Map;

/** An authenticator kernel: takes one UAF authenticator command (TLV) and gives its response (TLV). */
public interface IAuthenticatorKernel {

    /** The side data handed to the kernel along with a command. */
    enum AKDataKeys {
        MATCHER_IN_PARAMS,
        AUTH_FP_SILENTLY,
        AUTH_VALIDITY_DURATION,
        KSATTESTATIONCHALLENGE,
        KSATTESTATIONX509,
        /** The AAID the command runs for (a String). */
        AAID
    }

    /** FIDO UAF attachment hints (bit flags). */
    enum AttachmentHint {
        ATTACHMENT_HINT_INTERNAL(0x0001),
        ATTACHMENT_HINT_EXTERNAL(0x0002),
        ATTACHMENT_HINT_WIRED(0x0004),
        ATTACHMENT_HINT_WIRELESS(0x0008),
        ATTACHMENT_HINT_NFC(0x0010),
        ATTACHMENT_HINT_BLUETOOTH(0x0020),
        ATTACHMENT_HINT_NETWORK(0x0040),
        ATTACHMENT_HINT_READY(0x0080),
        ATTACHMENT_HINT_WIFI_DIRECT(0x0100);

        public final long value;

        AttachmentHint(long value) {
            this.value = value;
        }

        public static long toFlags(EnumSet<AttachmentHint> hints) {
            long flags = 0;
            for (AttachmentHint hint : hints) {
                flags |= hint.value;
            }
            return flags;
        }
    }

    EnumSet<AttachmentHint> getAttachmentHint();

    IAKDigestMethod getDigestMethod();

    boolean postProcess();

    byte[] processRequest(byte[] request, Map<AKDataKeys, Object> map);

    boolean requiresKeyHandleForDereg();
}
