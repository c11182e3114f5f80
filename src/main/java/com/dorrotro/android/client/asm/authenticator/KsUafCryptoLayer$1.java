package com.dorrotro.android.client.asm.authenticator;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Fingerprint authentication callback that adds no behaviour of its own.
 */
public class KsUafCryptoLayer$1 extends FingerprintManager.AuthenticationCallback {}
