/*
 * Cleanup that runs when a Compose disposable effect leaves: it detaches the lifecycle observer,
 * then calls a one-argument method on the context, found by reflection, with the component
 * callbacks as that argument. The class name, parameter type and method name are each rebuilt one
 * character at a time from encoded text, using keys taken from three seed sources. Any failure,
 * including an exception thrown inside the invoked method, is rethrown unchecked.
 */
package app.map;

import android.content.ComponentCallbacks;
import android.content.Context;

import androidx.compose.ui.platform.e3_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.KeyProviderUd;
import app.reflect.MersenneTwister;
import app.reflect.PcgRandom;
import app.reflect.StringDecoder2;

public final class LifecycleObserverDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final androidx.lifecycle.LifecycleEventObserver observer;
    public final Context context;
    public final ComponentCallbacks callbacks;

    /**
     * The observer and callbacks arrive as concrete types but are stored under the wider interface
     * types.
     */
    public LifecycleObserverDisposable(androidx.lifecycle.Lifecycle lifecycle, e3_2 observer, Context context, MapComponentCallbacks componentCallbacks) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.context = context;
        this.callbacks = componentCallbacks;
    }

    @Override
    public void dispose() {
        try {
            // The observer is removed first, so lifecycle events stop reaching it even if the
            // reflective call that follows fails.
            this.lifecycle.removeObserver(this.observer);
            Context context = this.context;
            ComponentCallbacks callbacks = this.callbacks;
            // Decodes the target class name, the parameter type name and the method name, then calls the method reflectively.
            short classKey = (short) (MersenneTwister.seed() ^ 0x19c5);
            // The buffer is sized to the encoded text, so the rebuilt name has at most that many
            // characters.
            int[] classChars = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                // CodecStep picks a conversion for each character: the character becomes a code,
                // the code is shifted, and the result is turned back into a character.
                CodecStep step = CodecStep.forChar(ch);
                int code = step.toCode(ch);
                // The shift mixes a table entry chosen by position modulo the table length with
                // the key and the index, so the same input character decodes differently at
                // different positions.
                classChars[classLength] = step.fromCode((StringDecoder2.TABLE[classLength % StringDecoder2.TABLE.length] ^ classKey + classKey + classLength) + code);
                classLength++;
            }
            Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));
            Class<?>[] parameterTypes = new Class<?>[1];
            short typeKey = (short) (KeyProviderUd.seed() ^ 0xffffc7ab);
            int[] typeChars = new int["".length()];
            CharCursor typeCursor = new CharCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int ch = typeCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                // The type name uses a plainer shift: the key plus the position, added to the
                // code.
                typeChars[typeLength] = step.fromCode(typeKey + typeLength + step.toCode(ch));
                typeLength++;
            }
            parameterTypes[0] = Class.forName(new String(typeChars, 0, typeLength));
            Object[] arguments = {callbacks};
            short methodKey = (short) (PcgRandom.seed() ^ 0x722a);
            int[] methodChars = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                // The method name subtracts the key plus the position from the code.
                methodChars[methodLength] = step.fromCode(step.toCode(ch) - (methodKey + methodLength));
                methodLength++;
            }
            // getMethod finds only public methods, inherited ones included; a missing class or
            // method lands in the outer catch.
            Method method = targetClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
            try {
                method.setAccessible(true);
                // The context is the receiver, and arguments holds the callbacks as the sole
                // argument.
                method.invoke(context, arguments);
                return;
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so that callers see the invoked method's own
                // exception.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // dispose declares no checked exceptions, so lookup failures and the unwrapped cause
            // are all rethrown unchecked from here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
