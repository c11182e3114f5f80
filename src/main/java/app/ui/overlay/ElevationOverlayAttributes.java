/*
 * Reads the theme's elevation-overlay settings from a Context once, at construction, and keeps
 * them in final fields: whether the overlay is enabled, the overlay and accent colors, the surface
 * color and the display density. Each color attribute is resolved to a TypedValue, and a null
 * TypedValue yields 0. The density comes from a no-argument method looked up by reflection: its
 * class and method names are rebuilt character by character from keyed offsets, the method is
 * invoked on the context, and its result is read as Resources. Any failure, checked or not, is
 * rethrown unchanged through sneakyThrow.
 */
package app.ui.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.pelvatix.homeapp.R;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import codec.KeyProvider;
import codec.KeyTable;
import app.reflect.PcgRandom;

import j3.ColorLoader;

import themes.HomeFragmentCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ElevationOverlayAttributes {
    /**
     * Math.round yields 5 as a long, which is narrowed to int.
     */
    public static final int ROUNDED_SCALE = ((int) Math.round(5.1000000000000005d));
    public final int accentColor;
    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayAttributes(Context context) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        try {
            boolean resolveBoolean = HomeFragmentCallback.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
            TypedValue resolveAttribute = HomeFragmentCallback.resolveAttribute(R.attr.elevationOverlayColor, context);
            int i = 0;
            // A nonzero resourceId means the attribute references a resource, whose id goes to
            // ColorLoader; otherwise the TypedValue's inline data is the color, and an unresolved
            // attribute gives null, then 0.
            Integer valueOf = resolveAttribute != null ? Integer.valueOf(resolveAttribute.resourceId != 0 ? ColorLoader.a(context, resolveAttribute.resourceId) : resolveAttribute.data) : null;
            int intValue = valueOf != null ? valueOf.intValue() : 0;
            TypedValue resolveAttribute2 = HomeFragmentCallback.resolveAttribute(R.attr.elevationOverlayAccentColor, context);
            Integer valueOf2 = resolveAttribute2 != null ? Integer.valueOf(resolveAttribute2.resourceId != 0 ? ColorLoader.a(context, resolveAttribute2.resourceId) : resolveAttribute2.data) : null;
            int intValue2 = valueOf2 != null ? valueOf2.intValue() : 0;
            TypedValue resolveAttribute3 = HomeFragmentCallback.resolveAttribute(R.attr.colorSurface, context);
            Integer valueOf3 = resolveAttribute3 != null ? Integer.valueOf(resolveAttribute3.resourceId != 0 ? ColorLoader.a(context, resolveAttribute3.resourceId) : resolveAttribute3.data) : null;
            if (valueOf3 != null) {
                i = valueOf3.intValue();
            }
            // Decodes the class name at run time.
            short classKey = (short) (KeyProvider.key() ^ 0xffffb89b);
            short classStep = (short) (KeyProvider.key() ^ 0xffffbf1c);
            // One output slot per input character, because the loop writes exactly one character
            // per step.
            int[] classChars = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int next = classCursor.next();
                CodecStep codec = CodecStep.of(next);
                // For position n, multiplication binds before XOR, so the offset is (n *
                // classStep) ^ classKey, added to the character's code before charOf maps the sum
                // back to a character.
                classChars[classLength] = codec.charOf((classLength * classStep ^ classKey) + codec.codeOf(next));
                classLength++;
            }
            Class<?> target = Class.forName(new String(classChars, 0, classLength));
            // Decodes the method name at run time.
            short methodKey = (short) (PcgRandom.lazyInt() ^ 0x4a5b);
            int[] methodChars = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int next = methodCursor.next();
                CodecStep codec = CodecStep.of(next);
                int code = codec.codeOf(next);
                // Here + binds before ^, so the table entry for position n, cycled by the modulo,
                // is XORed with methodKey + methodKey + n.
                methodChars[methodLength] = codec.charOf((KeyTable.values[methodLength % KeyTable.values.length] ^ methodKey + methodKey + methodLength) + code);
                methodLength++;
            }
            // getMethod with no parameter types finds only a public, no-argument method, inherited
            // ones included.
            Method method = target.getMethod(new String(methodChars, 0, methodLength), new Class[0]);
            try {
                method.setAccessible(true);
                float f = ((Resources) method.invoke(context, new Object[0])).getDisplayMetrics().density;
                // The fields are assigned only after the reflective call succeeds; any throw
                // leaves the object unconstructed.
                this.overlayEnabled = resolveBoolean;
                this.overlayColor = intValue;
                this.accentColor = intValue2;
                this.surfaceColor = i;
                this.density = f;
            } catch (InvocationTargetException e) {
                // Unwrapping passes on the invoked method's own exception, which the outer catch
                // then rethrows.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown as is; at the call site T is
        // inferred as RuntimeException, and the return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
