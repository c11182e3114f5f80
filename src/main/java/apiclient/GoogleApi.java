/*
 * Base for API clients. The constructor checks its arguments, gets a context through reflection
 * and builds the request key and connector. It then takes an id from the shared ClientHub and
 * posts itself to the hub's handler as message 7. When an activity is given on the main thread, a
 * lifecycle callback on that activity is found or created and registered with the hub. enqueue
 * wraps a call in an ApiRequest and an ApiTask, posts it as message 4 and returns a fresh
 * Completer's task. Throwables from reflective calls escape unchanged through rethrow.
 */
package apiclient;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import apiinternal.ApiRequest;
import apiinternal.ApiTask;
import apiinternal.ClientConnector;
import apiinternal.ClientHub;
import apiinternal.ClientLifecycleCallback;
import apiinternal.HardwareImageWriter;
import apiinternal.LifecycleFragment;

import bootstrap.BaseSource;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.MaskSource;
import bootstrap.OffsetSource;
import bootstrap.PairDecoder;
import bootstrap.SaltSource;
import bootstrap.SeedSource;
import bootstrap.ShiftSource;
import bootstrap.SpreadDecoder;
import bootstrap.TableDecoder;
import app.reflect.Util;

import collection.CompactSet;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.mlkit_vision_barcode.t9_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

import app.holder.MultiHolder;
import app.registration.DefaultHooks;

import app.exception.Completer;
import tasks.PendingTask;

public abstract class GoogleApi implements ActivityLauncher {

    /**
     * Hub returned by ClientHub.getInstance for the resolved context; its handler receives this
     * client's registration and request messages.
     */
    public final ClientHub manager;
    /**
     * Key built from clientKey, callbacks and the attribution tag; it is also added to a lifecycle
     * callback's pendingKeys when an activity is tracked.
     */
    public final HardwareImageWriter apiManager;
    /**
     * The value the hub's counter held just before this client incremented it.
     */
    public final int clientId;
    public final Context context;
    public final DefaultHooks settings;
    public final Looper looper;
    public final Defaults callbacks;
    public final ClientConnector connector;
    public final ClientIdentity clientKey;
    /**
     * Set only on API level 30 and above; null on older devices.
     */
    public final String attributionTag;

    /**
     * Null checks run in the order context, clientKey, clientSettings, and the first null found
     * throws NullPointerException with its own message; activity and callbacks may be null.
     */
    public GoogleApi(Context context, Activity activity, ClientIdentity clientKey, Defaults callbacks, ClientSettings clientSettings) {
        try {
            if (context != null) {
                if (clientKey != null) {
                    if (clientSettings == null) {
                        String message = SpreadDecoder.decode("",
                                (short) (ShiftSource.lazyInt() ^ 0x6916), (short) (ShiftSource.lazyInt() ^ 0x1b2b));
                        throw new NullPointerException(message);
                    }
                    // Resolve the application context reflectively.
                    short key = (short) (SeedSource.lazyInt() ^ 0x342a);
                    short offset = (short) (SeedSource.lazyInt() ^ 0x56e0);
                    // The array is sized to the source length and i counts the characters written;
                    // each code point is shifted by key plus its index minus offset, through the
                    // CodecStep for that character.
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CodecStep codec = CodecStep.of(ch);
                        codes[i] = codec.encode(key + i + codec.decode(ch) - offset);
                        i++;
                    }
                    // A class that cannot be found throws ClassNotFoundException, which rethrow
                    // passes on unchanged.
                    Class<?> contextClass = Class.forName(new String(codes, 0, i));
                    Class[] types = new Class[0];
                    Object[] args = new Object[0];
                    // The method name is built the same way, but the shift is the key XORed with
                    // the index.
                    short methodKey = (short) (BaseSource.lazyInt() ^ 0x2a93);
                    int[] methodCodes = new int["".length()];
                    CharCursor methodCursor = new CharCursor("");
                    int j = 0;
                    while (methodCursor.hasNext()) {
                        int ch = methodCursor.next();
                        CodecStep codec = CodecStep.of(ch);
                        methodCodes[j] = codec.encode((methodKey ^ j) + codec.decode(ch));
                        j++;
                    }
                    // Looked up with no parameter types and invoked on the caller's context with
                    // no arguments.
                    Method method = contextClass.getMethod(new String(methodCodes, 0, j), types);
                    Object result;
                    try {
                        method.setAccessible(true);
                        result = method.invoke(context, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the invoked method's own exception so callers see it rather than
                        // the reflection wrapper.
                        throw e.getCause();
                    }
                    // A result that is not a Context throws ClassCastException here.
                    Context appContext = (Context) result;
                    t9_2.k(appContext, Util.decodeText("", (short) (MaskSource.lazyInt() ^ 0x268e)));
                    // The stored context is the reflected result, while the attribution tag below
                    // is read from the caller's original context.
                    this.context = appContext;
                    if (Build.VERSION.SDK_INT >= 30) {
                        attributionTag = androidx.camera.camera2.internal.a_2.n(context);
                    } else {
                        attributionTag = null;
                    }
                    this.clientKey = clientKey;
                    this.callbacks = callbacks;
                    this.looper = clientSettings.looper;
                    // Must exist before the activity branch, which adds this key to the callback's
                    // pendingKeys.
                    this.apiManager = new HardwareImageWriter(clientKey, callbacks, attributionTag);
                    this.connector = new ClientConnector(this);
                    this.manager = ClientHub.getInstance(this.context);
                    this.clientId = manager.clientIdCounter.getAndIncrement();
                    this.settings = clientSettings.config;
                    // Lifecycle tracking happens only for a real activity that is not a
                    // GoogleApiActivity and only on the main thread; otherwise it is skipped
                    // without error.
                    if (activity != null && !(activity instanceof GoogleApiActivity) && Looper.myLooper() == Looper.getMainLooper()) {
                        LifecycleFragment lf2 = LifecycleCallback.b(activity);
                        // Reuses a callback already attached to the fragment under this tag, or
                        // else creates one bound to the hub and the availability checker.
                        ClientLifecycleCallback clo = (ClientLifecycleCallback) lf2.findCallback(ClientLifecycleCallback.class,
                                Util.decodeKeyed("", (short) (ShiftSource.lazyInt() ^ 0x5aa2)));
                        if (clo == null) {
                            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                            clo = new ClientLifecycleCallback(lf2, manager, availability);
                        }
                        clo.pendingKeys.add(this.apiManager);
                        // The callback is registered with the hub even when it was found already
                        // attached.
                        manager.register(clo);
                    }

                    Handler handler = this.manager.handler;
                    // Message 7 hands this client to the hub's handler; the return ends the
                    // success path so the exception code below never runs after it.
                    handler.sendMessage(handler.obtainMessage(7, this));
                    return;
                }
                // Reached when context is present but clientKey is null; each character's shift
                // mixes the index times a multiplier, XORed with the key.
                short key = (short) (SaltSource.lazyInt() ^ 0x485e);
                short multiplier = (short) (SaltSource.lazyInt() ^ 0x67de);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CodecStep codec = CodecStep.of(ch);
                    codes[i] = codec.encode((i * multiplier ^ key) + codec.decode(ch));
                    i++;
                }
                String message = new String(codes, 0, i);
                throw new NullPointerException(message);
            }
            // Reached when context is null, with a rotating key table: index i uses keys[i %
            // length], and since + binds tighter than ^, key 3 at index 1 gives keys[1] ^ (3 + 3 +
            // 1) = keys[1] ^ 7.
            short key = (short) (SaltSource.lazyInt() ^ 0x19e0);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CodecStep codec = CodecStep.of(ch);
                int decoded = codec.decode(ch);
                codes[i] = codec.encode((TableDecoder.keys[i % TableDecoder.keys.length] ^ key + key + i) + decoded);
                i++;
            }
            String message = new String(codes, 0, i);
            throw new NullPointerException(message);
        } catch (Throwable t) {
            // rethrow never returns; the throw keyword lets Java accept that the final fields are
            // assigned on every path that completes normally.
            throw rethrow(t);
        }
    }

    /**
     * The activity serves as both context and lifecycle owner, callbacks is null, and the settings
     * use the looper read from the activity.
     */
    public GoogleApi(Activity activity, ClientIdentity clientKey, DefaultHooks configHolder) throws Throwable {
        this(activity, activity, clientKey, null, settingsFor(configHolder, mainLooperOf(activity)));
    }

    /**
     * With no activity there is no lifecycle registration, and the settings get no explicit
     * looper.
     */
    public GoogleApi(Context context, ClientIdentity clientKey, DefaultHooks configHolder) {
        this(context, (Activity) null, clientKey, (Defaults) null, settingsFor(configHolder, null));
    }

    /**
     * Starts from the same MultiHolder(17, 0) as ClientSettings.DEFAULT, sets the hooks and sets
     * the looper only when it is non-null.
     */
    private static ClientSettings settingsFor(DefaultHooks configHolder, Looper looper) {
        MultiHolder builder = new MultiHolder(17, 0);
        builder.first = configHolder;
        if (looper != null) {
            builder.looper = looper;
        }
        return builder.createHandler();
    }

    // Looks up the activity's main looper reflectively.
    private static Looper mainLooperOf(Activity activity) throws Throwable {
        Class<?> activityClass = Class.forName(PairDecoder.decode("",
                (short) (SeedSource.lazyInt() ^ 0x5ebc), (short) (SeedSource.lazyInt() ^ 0x6516)));
        Class[] types = new Class[0];
        Object[] args = new Object[0];
        // Each character shifts by three times the key plus its index; for example, key 2 at index
        // 4 shifts by 10.
        short key = (short) (MaskSource.lazyInt() ^ 0x6e62);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CodecStep codec = CodecStep.of(ch);
            codes[i] = codec.encode(key + key + key + i + codec.decode(ch));
            i++;
        }
        Method method = activityClass.getMethod(new String(codes, 0, i), types);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(activity, args);
        } catch (InvocationTargetException e) {
            // Unwraps the invoked method's own exception, as the constructor does.
            throw e.getCause();
        }
        // A result that is not a Looper throws ClassCastException here.
        Looper looper = (Looper) result;
        t9_2.k(looper, TableDecoder.decode("", (short) (OffsetSource.lazyInt() ^ 0x42d8)));
        return looper;
    }

    /**
     * Returns the Completer's task at once; the task completes later, after the handler processes
     * message 4, and i goes to ApiRequest unchanged.
     */
    public final PendingTask enqueue(int i, a4_2 call) {
        Completer druh_Ukol = new Completer();

        ClientHub hub = this.manager;
        // Tracking happens before posting, so the hub already knows the Completer when the task
        // message is handled.
        hub.track(druh_Ukol, call.b, this);
        ApiRequest request = new ApiRequest(i, call, druh_Ukol, this.settings);
        // Captures the hub's generation at enqueue time so the task is tied to that value.
        ApiTask task = new ApiTask(request, hub.generation.get(), this);
        Handler handler = hub.handler;
        handler.sendMessage(handler.obtainMessage(4, task));
        return druh_Ukol.task;
    }

    /**
     * Builds a new settings object on each call: a null b, an empty CompactSet in c, the context's
     * class name in e and a reflected string from the context in d.
     */
    public final androidx.camera.core.impl.h_2 buildClientSettings() {
        try {
            androidx.camera.core.impl.h_2 clientConfig = new androidx.camera.core.impl.h_2(7);
            clientConfig.b = null;
            Set someSet = Collections.emptySet();

            // Creates the set only when the constructor left c null; adding the empty set then
            // changes nothing.
            if ((CompactSet) clientConfig.c == null) {
                clientConfig.c = new CompactSet();
            }
            ((CompactSet) clientConfig.c).addAll(someSet);

            Context of = this.context;
            // Uses the runtime class of the stored context, not a declared type.
            String cleanName = of.getClass().getName();
            clientConfig.e = cleanName;

            // Class name characters shift up by the key plus their index.
            short key = (short) (ShiftSource.lazyInt() ^ 0x82e);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CodecStep codec = CodecStep.of(ch);
                codes[i] = codec.encode(key + i + codec.decode(ch));
                i++;
            }
            Class<?> contextClass = Class.forName(new String(codes, 0, i));
            Class[] types = new Class[0];
            Object[] args = new Object[0];
            short methodKey = (short) (SaltSource.lazyInt() ^ 0x5cfa);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int j = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CodecStep codec = CodecStep.of(ch);
                // Method name characters shift down by the key plus their index; for example, key
                // 5 at index 2 lowers a character by 7.
                methodCodes[j] = codec.encode(codec.decode(ch) - (methodKey + j));
                j++;
            }
            Method method = contextClass.getMethod(new String(methodCodes, 0, j), types);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(of, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A result that is not a String throws ClassCastException, and a null result is stored
            // as null.
            clientConfig.d = (String) result;

            return clientConfig;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
