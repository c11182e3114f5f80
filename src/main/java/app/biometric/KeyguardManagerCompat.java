/*
 * Gets a KeyguardManager from a Context by reflection and reports whether the device is secure.
 * getKeyguardManager builds the receiver class name, its parameter type and the method name with
 * three separate decoders. It then calls that method on the context with KeyguardManager.class and
 * unwraps any exception the target throws.
 */
package app.biometric;

import android.app.KeyguardManager;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.KeyProvider;
import app.reflect.KeyTable;
import app.reflect.KeyedStringDecoder;
import app.reflect.MersenneTwister;
import app.reflect.PcgRandom;
import app.reflect.StringDecoder2;

public abstract class KeyguardManagerCompat {
    public static KeyguardManager getKeyguardManager(Context context) throws Throwable {
        // Class and method names are decoded at runtime
        Class<?> cls = Class.forName(KeyedStringDecoder.decode("", (short) (PcgRandom.lazyInt() ^ 0x33d2)));
        Class[] clsArr = new Class[1];
        // Each character is shifted down by a KeyTable entry, chosen by cycling the index, XORed
        // with key plus the index. Because + binds tighter than ^, key + i is summed first.
        short key = (short) (KeyProvider.key() ^ 0x7d);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CodecStep step = CodecStep.of(ch);
            codes[i] = step.encode(step.decode(ch) - (KeyTable.values[i % KeyTable.values.length] ^ key + i));
            i++;
        }
        clsArr[0] = Class.forName(new String(codes, 0, i));
        Object[] objArr = {KeyguardManager.class};
        Method method = cls.getMethod(StringDecoder2.decode("",
                (short) (MersenneTwister.nextInt() ^ 0x5b2a), (short) (MersenneTwister.nextInt() ^ 0x46b1)), clsArr);
        Object res;
        try {
            method.setAccessible(true);
            res = method.invoke(context, objArr);
        } catch (InvocationTargetException e) {
            // The cause is rethrown so callers see the target's own exception.
            throw e.getCause();
        }
        return (KeyguardManager) res;
    }

    public static boolean isDeviceSecure(KeyguardManager keyguardManager) {
        return keyguardManager.isDeviceSecure();
    }
}
