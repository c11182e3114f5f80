/*
 * Implements SharedPreferences by forwarding every call to a delegate that the constructor obtains
 * reflectively from the given Context. The constructor builds a name string and a parameter type
 * name by passing characters from cursors through CodecStep, using keys taken from provider
 * classes. It then resolves a class and a method name through decoder helpers and invokes that
 * two-parameter method on the context with the built name and the integer 0. From then on, reads,
 * edits and listener calls go straight to the delegate, and this class keeps no state of its own
 * besides the delegate.
 */
package com.cybemex.dione;

import android.content.Context;
import android.content.SharedPreferences;

import bootstrap.AltKeyProvider;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeyProvider;
import app.reflect.MersenneTwister;
import app.reflect.SeedGenerator;
import app.reflect.StringCodec;
import app.reflect.StringDecoder2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

public final class ReflectiveSharedPreferences implements SharedPreferences {

    /**
     * Declared volatile, so a reference written by one thread is seen by other threads that read
     * this field.
     */
    public static volatile ReflectiveSharedPreferences instance;

    /**
     * Set once in the constructor. Every SharedPreferences method below reads through it.
     */
    public final SharedPreferences delegate;

    // Looks up the backing preferences reflectively, using encoded class, method and argument names.
    public ReflectiveSharedPreferences(Context context) {
        try {
            // Each key is a provider value XORed with a constant and then narrowed to short, so
            // only its low 16 bits are kept.
            short nameKey = (short) (AltKeyProvider.nextKey() ^ 0x208b);
            // The buffer has the input string's length, because each input character yields
            // exactly one output code point.
            int[] nameChars = new int["".length()];
            CharCursor nameCursor = new CharCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int ch = nameCursor.nextChar();
                CodecStep step = CodecStep.forIndex(ch);
                // Each character is encoded from the tripled key plus its position plus the step's
                // offset for that character. The short key is promoted to int before the addition,
                // so the sum can't wrap at 16 bits.
                nameChars[nameLength] = step.encode(nameKey + nameKey + nameKey + nameLength + step.offsetOf(ch));
                nameLength++;
            }
            String decodedName = new String(nameChars, 0, nameLength);
            // Class.forName throws if the decoded name matches no class. The outer catch passes
            // that failure on unchanged.
            Class<?> targetClass = Class.forName(StringDecoder2.decode("", (short) (MersenneTwister.nextInt() ^ 0x2922)));
            Class[] parameterTypes = new Class[2];
            short typeKey = (short) (KeyProvider.nextKey() ^ 0x73c5);
            short typeOffset = (short) (KeyProvider.nextKey() ^ 0x466f);
            int[] typeChars = new int["".length()];
            CharCursor typeCursor = new CharCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int ch = typeCursor.nextChar();
                CodecStep step = CodecStep.forIndex(ch);
                // Unlike the name loop, this loop adds the key once and subtracts a second,
                // separate offset.
                typeChars[typeLength] = step.encode(typeKey + typeLength + step.offsetOf(ch) - typeOffset);
                typeLength++;
            }
            parameterTypes[0] = Class.forName(new String(typeChars, 0, typeLength));
            // The second parameter is the primitive int, so getMethod matches only a signature of
            // (that type, int), not one taking Integer.
            parameterTypes[1] = int.class;
            Object[] arguments = {decodedName, 0};
            // getMethod finds public methods only, including inherited ones, and throws
            // NoSuchMethodException if none matches.
            Method method = targetClass.getMethod(StringCodec.decodeStringAlt("",
                    (short) (SeedGenerator.getSeedInt() ^ 0xffffb9e8)), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, arguments);
            } catch (InvocationTargetException within) {
                // Unwraps the reflective wrapper, so callers see the invoked method's own
                // exception rather than InvocationTargetException.
                throw within.getCause();
            }
            // The cast throws ClassCastException if the result isn't a SharedPreferences. The
            // catch below passes that exception on as it is.
            delegate = (SharedPreferences) result;
        } catch (Throwable within) {
            // Every failure here, including checked reflection exceptions, leaves unchanged
            // through rethrowUnchecked. So the constructor can raise checked exceptions without
            // declaring them.
            throw ReflectiveSharedPreferences.rethrowUnchecked(within);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) th;
    }

    /**
     * This and every override below pass arguments and results straight through, so default values
     * given to the getters apply exactly as the delegate applies them.
     */
    @Override
    public final boolean contains(String str) {
        return delegate.contains(str);
    }

    @Override
    public final SharedPreferences.Editor edit() {
        // Returns the delegate's own editor, so writes and commits go to the delegate without
        // passing back through this class.
        return delegate.edit();
    }

    @Override
    public final Map getAll() {
        return delegate.getAll();
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        return delegate.getBoolean(str, z);
    }

    @Override
    public final float getFloat(String str, float f) {
        return delegate.getFloat(str, f);
    }

    @Override
    public final int getInt(String str, int i) {
        return delegate.getInt(str, i);
    }

    @Override
    public final long getLong(String str, long j) {
        return delegate.getLong(str, j);
    }

    @Override
    public final String getString(String str, String str2) {
        return delegate.getString(str, str2);
    }

    @Override
    public final Set getStringSet(String str, Set set) {
        return delegate.getStringSet(str, set);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        delegate.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }
}
