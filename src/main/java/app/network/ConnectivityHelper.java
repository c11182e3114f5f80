/*
 * Sets up process-wide network handles once, when the class is first used: a lazy value, the
 * system ConnectivityManager and a Wi-Fi network request. The static initializer takes the app
 * context from AppContextHolder, finds a one-parameter method by reflection, and calls it with
 * ConnectivityManager.class to get the manager. Any failure escapes class initialization, so the
 * first use throws ExceptionInInitializerError and later uses throw NoClassDefFoundError.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeySource;
import app.reflect.RandomSource;
import app.reflect.SeedGenerator;
import bootstrap.StringDecoder;

import app.context.AppContextHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.LazyFactory;

public final class ConnectivityHelper {

    public static final Lazy connectivityLazy = LazyKt.lazy(new LazyFactory(13));

    public static final ConnectivityManager connectivityManager;

    public static final NetworkRequest wifiRequest;

    static {
        try {
            // AppContextHolder must already hold a context when this class loads, because the
            // reflective call runs on it.
            Context context = AppContextHolder.INSTANCE.getContext();
            // The target class and parameter type names are decoded at runtime and resolved by reflection.
            short classMask = (short) (SeedGenerator.seed() ^ 0x2e4f);
            short classShift = (short) (SeedGenerator.seed() ^ 0xe0c);
            // One slot per input char; the loop writes exactly classLength slots, and new String
            // reads only those.
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                classCodes[classLength] = step.encode(step.decode(ch) - (classMask + classLength) + classShift);
                classLength++;
            }
            Class<?> contextClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] parameterTypes = new Class[1];
            short typeMask = (short) (RandomSource.lazyInt() ^ 0x18e9);
            short typeShift = (short) (RandomSource.lazyInt() ^ 0x46c);
            // Same sizing rule as the class-name buffer: typeLength ends equal to the number of
            // chars read.
            int[] typeCodes = new int["".length()];
            CharCursor typeCursor = new CharCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int ch = typeCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                typeCodes[typeLength] = step.encode(typeMask + typeLength + step.decode(ch) + typeShift);
                typeLength++;
            }
            parameterTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            // The sole argument is ConnectivityManager.class, and the result is cast to
            // ConnectivityManager, so any other return type ends in ClassCastException.
            Object[] args = {ConnectivityManager.class};
            Method method = contextClass.getMethod(StringDecoder.decode("", (short) (KeySource.key() ^ 0xffffb82d),
                    (short) (KeySource.key() ^ 0xffffa086)), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, args);
            } catch (InvocationTargetException e) {
                // Rethrows the invoked method's own exception instead of the reflection wrapper.
                throw e.getCause();
            }
            connectivityManager = (ConnectivityManager) result;
            // 1 is NetworkCapabilities.TRANSPORT_WIFI, so this request matches only Wi-Fi
            // networks.
            wifiRequest = new NetworkRequest.Builder().addTransportType(1).build();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Erased generic cast: lets a checked Throwable leave the static initializer unchanged without
     * a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
