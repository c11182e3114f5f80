package com.dorrotro.android.client.asm.authenticator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** The key store labels an AAID can name: which algorithm its keys use and whether StrongBox holds them. */
public enum KsLabel {
    KS_ECDSA_RAW(Alg.SECP256R1_ECDSA_SHA256_RAW, false),
    KS_ECDSA_DER(Alg.SECP256R1_ECDSA_SHA256_DER, false),
    KS_RSA_PSS_RAW(Alg.RSASSA_PSS_SHA256_RAW, false),
    KS_RSA_PSS_DER(Alg.RSASSA_PSS_SHA256_DER, false),
    SB_ECDSA_RAW(Alg.SECP256R1_ECDSA_SHA256_RAW, true),
    SB_ECDSA_DER(Alg.SECP256R1_ECDSA_SHA256_DER, true);

    /** FIDO UAF authentication algorithms and public key formats. */
    public enum Alg {
        SECP256R1_ECDSA_SHA256_RAW(0x01, 64, 0x100, "SHA256withECDSA", true),
        SECP256R1_ECDSA_SHA256_DER(0x02, 72, 0x101, "SHA256withECDSA", true),
        RSASSA_PSS_SHA256_RAW(0x03, 256, 0x102, "SHA256withRSA/PSS", false),
        RSASSA_PSS_SHA256_DER(0x04, 256, 0x103, "SHA256withRSA/PSS", false);

        public final int calId;
        public final int signatureSize;
        public final int publicKeyFormat;
        public final String signatureAlgorithm;
        public final boolean ec;

        Alg(int calId, int signatureSize, int publicKeyFormat, String signatureAlgorithm, boolean ec) {
            this.calId = calId;
            this.signatureSize = signatureSize;
            this.publicKeyFormat = publicKeyFormat;
            this.signatureAlgorithm = signatureAlgorithm;
            this.ec = ec;
        }

        public byte getCalId() {
            return (byte) calId;
        }

        public int getSignatureSize() {
            return signatureSize;
        }

        public boolean isRaw() {
            return this == SECP256R1_ECDSA_SHA256_RAW || this == RSASSA_PSS_SHA256_RAW;
        }
    }

    public final Alg alg;
    public final boolean strongBox;

    KsLabel(Alg alg, boolean strongBox) {
        this.alg = alg;
        this.strongBox = strongBox;
    }

    /** The label of that name; IllegalArgumentException for an unknown one. */
    public static KsLabel byName(String name) {
        return valueOf(name);
    }

    public Alg getAlg() {
        return alg;
    }

    /** StrongBox labels need a StrongBox key store (API 28+); the others any device. */
    public boolean isSupported(Context context) {
        if (!strongBox) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE);
    }
}
