/*
 * ContextWrapper tied to a fragment that hands out its own LayoutInflater. getSystemService
 * answers one service name with a clone of a base inflater bound to this wrapper, and forwards
 * every other name to the base context through a reflective method call. Both constructors
 * register a LifecycleCallback on the fragment's lifecycle; one supplies the base inflater up
 * front, the other leaves it null so it is looked up reflectively on the first matching request.
 * The clone is cached in cloneInflater, so later matching requests return the same object.
 */
package app.di.hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import callbacks.LifecycleCallback;

import reflect.ArgumentSeed;
import app.reflect.CharCursor;
import reflect.ClassSeed;
import app.reflect.CodecStep;
import reflect.KeyTable;
import reflect.KeyedDecoder;
import reflect.LookupSeed;
import reflect.MaskDecoder;
import reflect.MethodSeed;
import reflect.PairDecoder;
import reflect.ServiceSeed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InflaterContextWrapper extends ContextWrapper {
    /**
     * Inflater cloned into this wrapper; built on the first matching request and reused after
     * that.
     */
    public LayoutInflater cloneInflater;
    /**
     * Inflater to clone from; null until the constructor supplies it or the first lookup stores
     * it.
     */
    public LayoutInflater inflater;

    public InflaterContextWrapper(Context context, Fragment fragment) {
        super(context);
        // getClass() serves as a null check: a null context throws NullPointerException here,
        // before the observer is registered.
        context.getClass();
        LifecycleCallback observer = new LifecycleCallback(6, this);
        this.inflater = null;
        fragment.getClass();
        fragment.getLifecycle().addObserver(observer);
    }

    public InflaterContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater.getContext());
        // Same null checks for the inflater and its base context before any field is set.
        inflater.getClass();
        getBaseContext().getClass();
        LifecycleCallback observer = new LifecycleCallback(6, this);
        this.inflater = inflater;
        fragment.getClass();
        fragment.getLifecycle().addObserver(observer);
    }

    @Override
    public final Object getSystemService(String name) {
        try {
            // Service, class and method names are decoded at runtime
            short nameKey = (short) (ServiceSeed.get() ^ 0x3c82);
            // Rebuilds, on every call, the one service name this wrapper answers itself.
            int[] nameChars = new int["".length()];
            CharCursor nameCursor = new CharCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int diffed = nameCursor.nextChar();
                CodecStep codec = CodecStep.forIndex(diffed);
                // Each character's codec offset is reduced by nameKey XOR its position, so equal
                // input characters decode differently at different positions.
                nameChars[nameLength] = codec.fromOffset(codec.offsetOf(diffed) - (nameKey ^ nameLength));
                nameLength++;
            }
            String expectedName = new String(nameChars, 0, nameLength);
            // Any other service name goes to the base context through a method looked up by name,
            // with the requested name as its single argument.
            if (!expectedName.equals(name)) {
                Context baseContext = getBaseContext();
                Class<?> contextClass = Class.forName(KeyedDecoder.decode("",
                        (short) (ServiceSeed.get() ^ 0x47a5)));
                Class[] clsArr = new Class[1];
                short s = (short) (ArgumentSeed.get() ^ 0xffffdb0f);
                short shift = (short) (ArgumentSeed.get() ^ 0xffff9cd9);
                int[] definition = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int diffed = cursor.nextChar();
                    CodecStep codec = CodecStep.forIndex(diffed);
                    definition[i] = codec.fromOffset(codec.offsetOf(diffed) - (s + i) - shift);
                    i++;
                }
                // The parameter type used to select the method overload, resolved from the decoded
                // definition.
                clsArr[0] = Class.forName(new String(definition, 0, i));
                Object[] objArr = {name};
                Method method = contextClass.getMethod(PairDecoder.decode("", (short) (MethodSeed.get() ^ 0x4c2d),
                        (short) (MethodSeed.get() ^ 0x1cc9)), clsArr);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(baseContext, objArr);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers see the target method's own
                    // exception.
                    throw e.getCause();
                }
                return result;
            }
            // Lazy path: the base inflater is resolved only when neither it nor a clone exists
            // yet.
            if (this.cloneInflater == null) {
                if (this.inflater == null) {
                    Context baseContext = getBaseContext();
                    short classKey = (short) (ClassSeed.get() ^ 0x52ca);
                    int[] classChars = new int["".length()];
                    CharCursor classCursor = new CharCursor("");
                    int classLength = 0;
                    while (classCursor.hasNext()) {
                        int diffed = classCursor.nextChar();
                        CodecStep codec = CodecStep.forIndex(diffed);
                        int offset = codec.offsetOf(diffed);
                        // The key table is indexed modulo its length, so names longer than the
                        // table reuse its entries in a cycle.
                        classChars[classLength] = codec.fromOffset((KeyTable.entries[classLength % KeyTable.entries.length] ^ classKey + classKey + classLength) + offset);
                        classLength++;
                    }
                    Class<?> inflaterClass = Class.forName(new String(classChars, 0, classLength));
                    Class[] clsArr = {Class.forName(MaskDecoder.decode("", (short) (ClassSeed.get() ^ 0x1253)))};
                    // The matched service name is the single argument to the reflective lookup.
                    Object[] objArr = {expectedName};
                    short methodKey = (short) (LookupSeed.get() ^ 0xffff9a30);
                    int[] methodChars = new int["".length()];
                    CharCursor methodCursor = new CharCursor("");
                    int methodLength = 0;
                    while (methodCursor.hasNext()) {
                        int diffed = methodCursor.nextChar();
                        CodecStep codec = CodecStep.forIndex(diffed);
                        methodChars[methodLength] = codec.fromOffset(codec.offsetOf(diffed) - (methodKey + methodLength));
                        methodLength++;
                    }
                    Method method = inflaterClass.getMethod(new String(methodChars, 0, methodLength), clsArr);
                    Object result;
                    try {
                        method.setAccessible(true);
                        result = method.invoke(baseContext, objArr);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Stored so the reflective lookup runs at most once per wrapper.
                    this.inflater = (LayoutInflater) result;
                }
                // cloneInContext yields a copy of the inflater that uses this wrapper as its
                // context, so inflated views see this wrapper rather than the base context.
                this.cloneInflater = this.inflater.cloneInContext(this);
            }
            return this.cloneInflater;
        } catch (Throwable thrown) {
            // Reflection's checked exceptions, and causes unwrapped above, pass through rethrow
            // unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates without being
        // wrapped or declared.
        throw (T) thrown;
    }
}
