/*
 * Tracks the device's network and reports its kind through ActionDispatcher under code -53. When a
 * permission check passes, registerCallback obtains a ConnectivityManager by reflectively invoking
 * a context method and registers a default-network callback whose onAvailable calls
 * reportNetworkType; otherwise it dispatches a fixed string instead. reportNetworkType repeats the
 * lookup, classifies the active network as Wi-Fi or cellular and dispatches the matching label.
 * Names, arguments and labels are assembled at run time by character loops and helper decoders,
 * and throwables are rethrown unchecked through sneakyThrow.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeySource;
import bootstrap.MaskSource;
import bootstrap.NonceSource;
import bootstrap.OffsetSource;
import bootstrap.SaltSource;
import bootstrap.SeedSource;
import bootstrap.ShiftSource;
import app.reflect.StringCodec;
import bootstrap.StringDecoder;
import bootstrap.StringDescrambler;
import bootstrap.StringRestorer;
import bootstrap.StringUnmasker;
import bootstrap.StringUnscrambler;

/* wifi/cellular monitoring */
public final class NetworkMonitor {

    /**
     * Context used both for permission checks and as the receiver of the reflective lookup.
     */
    public final Context context;
    /**
     * Set only by the permission branch of registerCallback; unregister uses it to tell whether a
     * callback was registered.
     */
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    public NetworkMonitor(final Context context) {
        this.context = context;
    }

    public final void registerCallback() {
        try {
            if (StringUtils.hasPermission(context, StringDecoder.decode("",
                    (short) (SaltSource.value() ^ 0x17c7), (short) (SaltSource.value() ^ 0x15df)))) {
                // Both shift constants come from KeySource.value(), so the string built below
                // depends on that value.
                final short base = (short) (KeySource.value() ^ 0xaed);
                final short step = (short) (KeySource.value() ^ 0x78eb);
                final int[] codes = new int["".length()];
                final CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    final int code = cursor.next();
                    final CodecStep codec = CodecStep.of(code);
                    // Each code from the cursor is raised by (index * step) ^ base, because *
                    // binds tighter than ^; for index 2, step 3 and base 1 the shift is 6 ^ 1 = 7.
                    codes[length] = codec.charOf((length * step ^ base) + codec.codeOf(code));
                    length++;
                }
                final String argument = new String(codes, 0, length);
                // The target class, its single parameter type and the method name are all resolved
                // by name, so a failed lookup throws, and the outer catch rethrows it.
                final Class<?> targetClass = Class.forName(StringUnmasker.unmask("",
                        (short) (ShiftSource.value() ^ 0x15bb)));
                final Class<?>[] parameterTypes = {Class.forName(StringUnscrambler.unscramble("",
                        (short) (SeedSource.value() ^ 0xffff80b2)))};
                final Object[] arguments = {argument};
                final Method method = targetClass.getMethod(StringCodec.decode("",
                        (short) (SeedSource.value() ^ 0xffffed79)), parameterTypes);
                final Object result;
                try {
                    // setAccessible permits invoking a method that is not public, and unwrapping
                    // InvocationTargetException makes the caller see the invoked method's own
                    // exception rather than the reflection wrapper.
                    method.setAccessible(true);
                    result = method.invoke(context, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The cast expects the reflective call to return a ConnectivityManager; any other
                // result throws ClassCastException before the field is assigned.
                connectivityManager = (ConnectivityManager) result;
                // onAvailable reports the network type again each time a default network appears,
                // while onLost dispatches nothing.
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        reportNetworkType();
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                    }
                };

                // registerDefaultNetworkCallback requires API level 24; the early return keeps the
                // fallback dispatch below from also running.
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
                return;
            }

            // Without the permission, an empty parameter array and a built string go to
            // ActionDispatcher under the same code -53 that is used for network types.
            final ActionParameter[] parameters = new ActionParameter[0];
            final short base = (short) (OffsetSource.value() ^ 0x35cb);
            final short offset = (short) (OffsetSource.value() ^ 0x2c92);
            final int[] codes = new int["".length()];
            final CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                final int code = cursor.next();
                final CodecStep codec = CodecStep.of(code);
                // Each code moves by offset - (base + index); for base 5, offset 9 and index 1
                // that is 9 - 6 = +3.
                codes[length] = codec.charOf(codec.codeOf(code) - (base + length) + offset);
                length++;
            }
            ActionDispatcher.dispatch(-53, new String(codes, 0, length), null, parameters);
        } catch (Throwable t) {
            // Catching Throwable and rethrowing it unchecked lets checked reflection exceptions
            // leave a method that declares none.
            throw sneakyThrow(t);
        }
    }

    // Report network type
    public final void reportNetworkType() {
        try {
            // The same permission string gates both the early exit below and the capability query
            // further down.
            final String permission = StringRestorer.restore("",
                    (short) (ShiftSource.value() ^ 0x6ca0), (short) (ShiftSource.value() ^ 0x7aa4));
            final Context appContext;
            try {
                // Returns without reporting when the permission is missing or DebugFlags reports
                // active, and treats a failing check the same way.
                if (!StringUtils.hasPermission(context, permission) || DebugFlags.isActive()) {
                    return;
                }
                appContext = context;
            } catch (Exception ignored) {
                return;
            }

            final short typeBase = (short) (SaltSource.value() ^ 0x2907);
            final short typeStep = (short) (SaltSource.value() ^ 0x498c);
            final int[] typeCodes = new int["".length()];
            final CharCursor typeCursor = new CharCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                final int code = typeCursor.next();
                final CodecStep codec = CodecStep.of(code);
                // The default label subtracts (index * typeStep) ^ typeBase from each code; it is
                // dispatched unchanged when the network is neither Wi-Fi nor cellular or has no
                // capabilities.
                typeCodes[typeLength] = codec.charOf(codec.codeOf(code) - (typeLength * typeStep ^ typeBase));
                typeLength++;
            }
            String networkType = new String(typeCodes, 0, typeLength);

            final short argumentBase = (short) (MaskSource.value() ^ 0x4f8e);
            final short argumentStep = (short) (MaskSource.value() ^ 0x52ce);
            final int[] argumentCodes = new int["".length()];
            final CharCursor argumentCursor = new CharCursor("");
            int argumentLength = 0;
            while (argumentCursor.hasNext()) {
                final int code = argumentCursor.next();
                final CodecStep codec = CodecStep.of(code);
                // The shift mixes in a repeating key table as keyTable[index % length] ^ (index *
                // argumentStep + argumentBase), since + binds tighter than ^; the modulo wraps, so
                // index 5 with a four-entry table uses entry 1.
                argumentCodes[argumentLength] = codec.charOf(codec.codeOf(code)
                        - (StringCodec.keyTable[argumentLength % StringCodec.keyTable.length]
                        ^ argumentLength * argumentStep + argumentBase));
                argumentLength++;
            }
            final String argument = new String(argumentCodes, 0, argumentLength);

            final short classShift = (short) (SaltSource.value() ^ 0x4190);
            final int[] classCodes = new int["".length()];
            final CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                final int code = classCursor.next();
                final CodecStep codec = CodecStep.of(code);
                // Each code moves up by twice classShift plus its own index.
                classCodes[classLength] = codec.charOf(classShift + classShift + classLength + codec.codeOf(code));
                classLength++;
            }
            final String className = new String(classCodes, 0, classLength);

            final Class<?> targetClass;
            final Class<?>[] parameterTypes;
            try {
                // Unlike in registerCallback, lookup failures here end the report silently instead
                // of propagating.
                targetClass = Class.forName(className);
                parameterTypes = new Class<?>[1];
            } catch (Exception ignored) {
                return;
            }
            final String parameterClassName = StringCodec.expand("", (short) (NonceSource.value() ^ 0x6dcd));
            final Object[] arguments;
            try {
                parameterTypes[0] = Class.forName(parameterClassName);
                arguments = new Object[]{argument};
            } catch (Exception ignored) {
                return;
            }
            final String methodName = StringDescrambler.descramble("",
                    (short) (OffsetSource.value() ^ 0x7cd5), (short) (OffsetSource.value() ^ 0x6698));

            boolean wifi = false;
            boolean cellular = false;
            try {
                // Any Exception during the lookup, the invocation or the capability query aborts
                // the report; a non-Exception throwable from the invoked method still reaches the
                // outer sneakyThrow.
                final Method method = targetClass.getMethod(methodName, parameterTypes);
                final Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(appContext, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final ConnectivityManager manager = (ConnectivityManager) result;
                if (StringUtils.hasPermission(appContext, permission)) {
                    Network activeNetwork = manager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
                        if (capabilities != null) {
                            // Wi-Fi wins when a network reports both transports, because cellular
                            // is checked only in the else branch.
                            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                wifi = true;
                            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                cellular = true;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                return;
            }

            if (wifi) {
                final short transportShift = (short) (MaskSource.value() ^ 0x444a);
                final int[] transportCodes = new int["".length()];
                final CharCursor transportCursor = new CharCursor("");
                int transportLength = 0;
                while (transportCursor.hasNext()) {
                    final int code = transportCursor.next();
                    final CodecStep codec = CodecStep.of(code);
                    // The Wi-Fi label shifts each code up by three times transportShift plus its
                    // own index.
                    transportCodes[transportLength] = codec.charOf(transportShift + transportShift + transportShift
                            + transportLength + codec.codeOf(code));
                    transportLength++;
                }
                networkType = new String(transportCodes, 0, transportLength);
            } else if (cellular) {
                // The cellular label comes from a separate helper that takes a NonceSource-derived
                // constant.
                networkType = StringCodec.unwrap("", (short) (NonceSource.value() ^ 0x3f83));
            }

            try {
                // Dispatch failures are swallowed, so a reporting error raised from the network
                // callback does not propagate.
                ActionDispatcher.dispatch(-53, networkType, null);
            } catch (Exception ignored) {
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void unregister() {
        // Does nothing when registerCallback took the fallback branch or failed before storing a
        // manager.
        if (connectivityManager != null)
            connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts throwing
        // checked exceptions; the method never returns, and its return type only lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
