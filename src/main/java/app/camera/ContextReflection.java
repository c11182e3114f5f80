/*
 * Invokes two Context methods by reflection. contextFor passes value to a one-argument method and
 * returns the result as a Context. stringFromContext calls a no-argument method and returns a
 * String. Both unwrap InvocationTargetException, so callers see the invoked method's own
 * exception, and rethrow$ lets checked exceptions leave without being declared.
 */
package app.camera;

import android.content.Context;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import bootstrap.MaskSource;
import bootstrap.OffsetSource;
import app.reflect.RandomSource;
import app.reflect.ReflectionHelper3;
import bootstrap.SaltSource;
import bootstrap.ShiftSource;
import bootstrap.StringCodec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ContextReflection {
    /**
     * context must be an instance of the resolved class, or invoke throws
     * IllegalArgumentException, which is rethrown unchanged. A non-Context result fails the cast
     * with ClassCastException.
     */
    public static Context contextFor(Context context, String value) {
        try {
            // Class, parameter type and method names are decoded at runtime and resolved by reflection.
            Class<?> contextClass = Class.forName(CodecUtil.decodeWithShift("",
                    (short) (MaskSource.mask() ^ 0x6185), (short) (MaskSource.mask() ^ 0x2a5f)));
            Class[] parameterTypes = new Class[1];
            short shift = (short) (ShiftSource.shift() ^ 0x27ea);
            // One code slot per input char, and the loop fills exactly length slots, so the String
            // below reads only filled code points.
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CodecStep step = CodecStep.forChar(ch);
                codes[length] = step.encode((shift ^ length) + step.decode(ch));
                length++;
            }
            parameterTypes[0] = Class.forName(new String(codes, 0, length));
            Object[] args = { value };
            Method method = contextClass.getMethod(StringCodec.unmask("",
                    (short) (SaltSource.salt() ^ 0x6c4c)), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, args);
            } catch (InvocationTargetException ex) {
                // Throwing the cause hides the reflection wrapper; the catch below then passes it
                // on as is.
                throw ex.getCause();
            }
            return (Context) result;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Takes no arguments. A null result returns null, and any other non-String result throws
     * ClassCastException at the cast.
     */
    public static String stringFromContext(Context context) {
        try {
            Class<?> contextClass = Class.forName(StringCodec.unshift("",
                    (short) (OffsetSource.offset() ^ 0x86)));
            Class[] parameterTypes = new Class[0];
            Object[] args = new Object[0];
            Method method = contextClass.getMethod(ReflectionHelper3.decodeString("", (short) (RandomSource.lazyInt() ^ 0xf15),
                    (short) (RandomSource.lazyInt() ^ 0x1871)), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            return (String) result;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * T is erased, so the unchecked cast lets any Throwable, checked or not, be thrown without a
     * throws clause. The RuntimeException return type lets call sites write throw rethrow$(th) so
     * the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
