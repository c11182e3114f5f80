/*
 * Wraps access to BiometricManager. getAuthenticatorStatus forwards to canAuthenticate.
 * getBiometricManager fetches the manager from a Context by reflection, on a class and method
 * whose names are rebuilt from encoded character strings. findCryptoObjectMethod looks up a
 * BiometricManager method that takes a BiometricPrompt.CryptoObject, giving null when none
 * matches.
 */
package app.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.StringDecoder;

public abstract class BiometricCompat {
    public static int getAuthenticatorStatus(BiometricManager biometricManager) {
        return biometricManager.canAuthenticate();
    }

    public static BiometricManager getBiometricManager(Context context) throws Throwable {
        // Class and method names are decoded at runtime
        short key = (short) (RandomSource.nextSeed() ^ 0x67fe);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CodecStep step = CodecStep.of(ch);
            codes[i] = step.encode(step.decode(ch) - (key + i));
            i++;
        }
        Class<?> cls = Class.forName(new String(codes, 0, i));
        // The one parameter type of the looked-up method comes from StringDecoder, using two keys
        // drawn from PcgRandom.
        Class[] clsArr = {Class.forName(StringDecoder.decode("",
                (short) (PcgRandom.lazyInt() ^ 0x6f85), (short) (PcgRandom.lazyInt() ^ 0x235d)))};
        // The argument passed is BiometricManager.class, and the reflective result is cast to
        // BiometricManager.
        Object[] objArr = {BiometricManager.class};
        short key1 = (short) (PcgRandom.lazyInt() ^ 0x3003);
        short key2 = (short) (PcgRandom.lazyInt() ^ 0x4a00);
        int[] nameCodes = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int j = 0;
        while (nameCursor.hasNext()) {
            int ch = nameCursor.next();
            CodecStep step = CodecStep.of(ch);
            // Unlike the class-name loop, this one adds key1, the index and key2 to each decoded
            // character instead of subtracting.
            nameCodes[j] = step.encode(key1 + j + step.decode(ch) + key2);
            j++;
        }
        Method method = cls.getMethod(new String(nameCodes, 0, j), clsArr);
        Object res;
        try {
            method.setAccessible(true);
            // The Context is the receiver of the reflective call.
            res = method.invoke(context, objArr);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause lets callers see the exception the target method threw, not the
            // reflection wrapper.
            throw e.getCause();
        }
        return (BiometricManager) res;
    }

    public static Method findCryptoObjectMethod() {
        try {
            return BiometricManager.class.getMethod("", BiometricPrompt.CryptoObject.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
