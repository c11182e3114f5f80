/*
 * Checks whether the device has biometric hardware and, if so, initialises the selector in
 * KSUtils.AkMode.KS. A BiometricManager is obtained by invoking a reflectively looked-up method on
 * the context with BiometricManager.class. A null manager logs a warning and stops. Otherwise
 * canAuthenticate() decides: only the two hardware errors block init, and every other status,
 * including no enrolled biometrics, proceeds.
 */
package com.dorrotro.android.client.asm.akselector.fps;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import com.dorrotro.android.client.asm.akselector.generic.GenericAKSelector;
import com.dorrotro.android.client.asm.authenticator.KSUtils;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorDescriptor;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.asm.sdk.ProtocolType;
import com.dorrotro.android.client.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import codec.CharCodec;
import app.reflect.CharCursor;
import codec.KeyTableDecoder;
import codec.LookupTypeDecoder;
import codec.MaskKey;
import codec.SaltKey;
import codec.SeedKey;
import codec.ShiftKey;
import codec.TagDecoder;

public class UnboundBiometricAkSelector extends GenericAKSelector {
    /**
     * canAuthenticate() is called here with no API-level branch, unlike the fingerprint selector.
     */
    @TargetApi(28)
    public UnboundBiometricAkSelector(final Context context, final ProtocolType protocolType,
                                      final IAuthenticatorDescriptor descriptor,
                                      final IMatcher matcher, final IAuthenticatorDescriptor.AAIDInfo aaidInfo) throws Throwable {

        short classKey = (short) (SeedKey.key() ^ 0x54b);
        short classOffset = (short) (SeedKey.key() ^ 0xdd8);
        int[] classChars = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int code = classCursor.next();
            CharCodec codec = CharCodec.of(code);
            // Each code has classKey plus its position subtracted, then classOffset subtracted as
            // well.
            classChars[classLength] = codec.fromCode(codec.toCode(code) - (classKey + classLength) - classOffset);
            classLength++;
        }
        Class<?> contextClass = Class.forName(new String(classChars, 0, classLength));
        Class[] parameterTypes = {Class.forName(LookupTypeDecoder.decode("", (short) (ShiftKey.key() ^ 0x6c56),
                (short) (ShiftKey.key() ^ 0x3893)))};
        Object[] arguments = {BiometricManager.class};
        short methodKey = (short) (SaltKey.key() ^ 0x2ea9);
        int[] methodChars = new int["".length()];
        CharCursor methodCursor = new CharCursor("");
        int methodLength = 0;
        while (methodCursor.hasNext()) {
            int code = methodCursor.next();
            CharCodec codec = CharCodec.of(code);
            int base = codec.toCode(code);
            methodChars[methodLength] = codec.fromCode(
                    (KeyTableDecoder.keys[methodLength % KeyTableDecoder.keys.length] ^ methodKey + methodKey + methodLength) + base);
            methodLength++;
        }
        Method serviceGetter = contextClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
        Object mngr;
        try {
            serviceGetter.setAccessible(true);
            mngr = serviceGetter.invoke(context, arguments);
        } catch (InvocationTargetException e) {
            // Unwrapping passes the exception raised by the invoked method straight to the caller.
            throw e.getCause();
        }
        BiometricManager manager = (BiometricManager) mngr;

        // The tag is decoded once and shared by both warnings below.
        String TAG = TagDecoder.decode("", (short) (SeedKey.key() ^ 0x5de2));
        if (manager == null) {
            short messageKey = (short) (MaskKey.key() ^ 0x761e);
            int[] messageChars = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int code = messageCursor.next();
                CharCodec codec = CharCodec.of(code);
                // Each code is lowered by messageKey plus its position.
                messageChars[messageLength] = codec.fromCode(codec.toCode(code) - (messageKey + messageLength));
                messageLength++;
            }
            Logger.w(TAG, new String(messageChars, 0, messageLength));
            return;
        }

        // canAuthenticate() reports one status that covers every biometric type the manager knows
        // about, not fingerprint alone.
        int auth = manager.canAuthenticate();

        // Initialisation is skipped only for unavailable or absent hardware; success, missing
        // enrolment or a required security update all proceed.
        if (auth != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE && auth != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            init(context, protocolType, descriptor, matcher, KSUtils.AkMode.KS, aaidInfo);
            return;
        }

        short messageKey = (short) (SeedKey.key() ^ 0x71ce);
        short messageOffset = (short) (SeedKey.key() ^ 0x41bc);
        int[] messageChars = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int code = messageCursor.next();
            CharCodec codec = CharCodec.of(code);
            // Reached only for the two hardware errors, so this warning is logged and the
            // constructor ends without init.
            messageChars[messageLength] = codec.fromCode(codec.toCode(code) - (messageKey + messageLength) + messageOffset);
            messageLength++;
        }
        Logger.w(TAG, new String(messageChars, 0, messageLength));
    }

}
