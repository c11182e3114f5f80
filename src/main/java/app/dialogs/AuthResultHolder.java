/*
 * Plain mutable pair holding a crypto object and a matcher result, with no behavior.
 */
package app.dialogs;

import android.hardware.fingerprint.FingerprintManager;

import com.dorrotro.android.client.asm.sdk.IMatcher;

public final class AuthResultHolder {
    public FingerprintManager.CryptoObject cryptoObject;
    public IMatcher.RESULT result;
}
