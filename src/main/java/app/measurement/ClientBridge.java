/*
 * Exposes one object, target, through several unrelated callback interfaces. Each method casts it
 * to the type that method needs: a Snackbar for insets, d1_2 for listeners, a Type, UploadService2
 * for events, ProviderEngine for crypto, AppController for URI events, a flag setter, or
 * SharedPreferences. The constructor used decides what target holds, so only the methods whose
 * cast matches that object work on a given instance; the others fail with ClassCastException. The
 * Context constructor fetches preferences reflectively and clears them once, using a marker file
 * in the data directory.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.z0_2;

import launcher.Snackbar;

import flags.DefaultFlagSetter;
import flags.FlagSetter;

import events.AcknowledgeContinuation;

import compat.ColorHolder;

import compat.ResourceCompat;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import view.InsetsListener;
import view.WindowInsetsWrapper;

import app.metadata.AppState;
import app.metadata.UploadService2;
import app.metadata.Flags;
import app.metadata.TaskScheduler;
import app.metadata.AppController;
import analytics.EventSink;

import calls.DeviceGroupPhotoOptionsCallback;
import retrofit.CallAdapter;
import retrofit.CallHolder;
import calls.FooterBinding;

import crypto.EngineRegistry;
import crypto.InstanceFactory;
import crypto.ProviderEngine;

import app.reflect.RandomSource;
import app.reflect.CodecStep;
import app.reflect.AppInitializer;
import app.reflect.CharCursor;
import app.reflect.MersenneTwister;
import app.reflect.ReflectionHelper3;
import app.reflect.StringDecoder2;
import app.reflect.KeyProviderUd;
import app.reflect.StringCodec;
import app.reflect.CodecUtil;
import app.reflect.KeyProviderXn2;
import app.reflect.KeyProviderZd;

public final class ClientBridge implements EventSink, core.Feature, InsetsListener, InstanceFactory, callbacks.BundleCallback, CallAdapter {
    /**
     * Its concrete type is set by the constructor and never checked before casting, so callers
     * must pair each instance only with the methods matching what it holds.
     */
    public Object target;

    public ClientBridge() {
        this.target = new HashMap();
    }

    /**
     * Copies all three inset values into the Snackbar before asking it to update, so updateInsets
     * sees the new values; the insets are returned unchanged rather than consumed.
     */
    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        ((Snackbar) this.target).firstInset = insets.firstInset();
        ((Snackbar) this.target).secondInset = insets.secondInset();
        ((Snackbar) this.target).thirdInset = insets.thirdInset();
        ((Snackbar) this.target).updateInsets();
        return insets;
    }

    /**
     * Registers a listener at most once. Duplicates are found under the lock on list e by
     * comparing against the first element of each stored pair, and the z0_2 wrapper is created and
     * added inside that lock so the list and the registration use the same object.
     */
    public final void registerEventListener(AcknowledgeContinuation listener) {
        d1_2 measurement = (d1_2) this.target;
        measurement.getClass();
        z0_2 look;
        synchronized (measurement.e) {
            for (int i = 0; i < measurement.e.size(); i++) {
                if (listener.equals(((Pair) measurement.e.get(i)).first)) {
                    Log.w(measurement.a, "OnEventListener already registered.");
                    return;
                }
            }
            look = new z0_2(listener);
            measurement.e.add(new Pair(listener, look));
        }
        // When h is present, registration is tried directly on the calling thread, and success
        // returns before the queued fallback.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(look);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        
        // Reached when h is null or the direct call failed; the runnable carries the same wrapper
        // and is handed to b for later execution.
        o0_2 mappedRunnable = new o0_2(measurement, look, 1);
        measurement.b(mappedRunnable);
    }

    @Override
    public final Object adapt(DeviceGroupPhotoOptionsCallback callback) {
        FooterBinding footer = new FooterBinding(callback);
        callback.setCallback(new CallHolder(0, this, footer));
        return footer;
    }

    @Override
    public final Type responseType() {
        // Valid only when the one-argument constructor was given a Type.
        return (Type) this.target;
    }

    @Override
    public final void onEvent(String s, Bundle bundle) {
        if (!TextUtils.isEmpty(s)) {
            ((UploadService2) this.target).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        UploadService2 service = (UploadService2) this.target;
        ((AppController) service.owner).clock.getClass();
        service.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final Object getProviderInstance(String algorithm) throws GeneralSecurityException {
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        EngineRegistry registry = EngineRegistry.DEFAULT;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(strArr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Exception targetException = null;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Provider provider = (Provider) it.next();
            try {
                return ((ProviderEngine) this.target).getInstance(algorithm, provider);
            } catch (Exception e) {
                if (targetException == null) {
                    targetException = e;
                }
            }
        }
        
        throw new GeneralSecurityException("No good Provider found.", targetException);
    }

    /**
     * Builds a URI whose path is the name, or auto when empty, and whose query holds each bundle
     * key with its string value, then stores it and the current time in AppState. For example, an
     * empty name with bundle {a=1} gives auto?a=1. A blocked controller or an empty bundle writes
     * nothing.
     */
    public final void sendUriEvent(String s, Bundle bundle) {
        TaskScheduler taskScheduler = ((AppController)this.target).scheduler;
        // The scheduler is checked and made ready before the blocked flag is read.
        AppController.checkScheduler(taskScheduler);
        taskScheduler.ensureReady();
        if (!((AppController)this.target).isBlocked()) {
            String string = null;
            if (!bundle.isEmpty()) {
                if (true == s.isEmpty()) {
                    s = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(s);
                for (String str : bundle.keySet()) {
                    builder.appendQueryParameter(str, bundle.getString(str));
                }
                string = builder.build().toString();
            }
            
            // string stays null for an empty bundle, so this skips all state writes.
            if (!TextUtils.isEmpty(string)) {
                AppState state = ((AppController)this.target).state;
                AppController.checkState(state);
                state.uriValue.set(string);
                AppState stateAgain = ((AppController)this.target).state;
                AppController.checkState(stateAgain);
                ((AppController)this.target).clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The time is stored after the URI; hasPendingEvents and isTimedOut read only this
                // time.
                stateAgain.uriTime.set(currentTimeMillis);
            }
        }
    }

    /**
     * Wraps an existing object as target; its type determines which methods may be called on this
     * instance.
     */
    public ClientBridge(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onResult(Bundle bundle) {
        ((DefaultFlagSetter) (FlagSetter) this.target).send("", "", bundle);
    }

    /**
     * True once a positive URI time has been stored, which sendUriEvent does after writing a URI.
     */
    public final boolean hasPendingEvents() {
        AppState state = ((AppController) this.target).state;
        AppController.checkState(state);
        return state.uriTime.get() > 0;
    }

    /**
     * Returns false when no time is stored; otherwise compares elapsed wall-clock time with the
     * EVENT_TIMEOUT flag. Example: stored 1000, now 6000, timeout 4000 gives 5000 > 4000, so true;
     * an elapsed time exactly equal to the timeout gives false.
     */
    public final boolean isTimedOut() {
        if (!hasPendingEvents()) {
            return false;
        }
        ((AppController) this.target).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        Object target = this.target;
        AppState state = ((AppController) target).state;
        AppController.checkState(state);
        long lastTime = state.uriTime.get();
        long timeout = ((AppController) target).config.getLong(null, Flags.EVENT_TIMEOUT);
        return currentTimeMillis - lastTime > timeout;
    }
    
    /**
     * Obtains SharedPreferences by reflection: the class, the first parameter type and the method
     * name are decoded at runtime, and the method is invoked on the context with a decoded string
     * and 0. Afterwards the preferences are cleared once per data directory, guarded by a marker
     * file.
     */
    public ClientBridge(Context context) {
        try {
            short argumentKey = (short) (KeyProviderXn2.key() ^ 0x609d);
            int[] argumentChars = new int["".length()];
            CharCursor argumentCursor = new CharCursor("");
            int argumentLength = 0;
            while (argumentCursor.hasNext()) {
                int ch = argumentCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Each code is shifted back by a position-chosen entry of StringDecoder2.keys
                // XORed with argumentKey plus the index, since + binds tighter than ^; CodecStep
                // converts between characters and codes.
                argumentChars[argumentLength] = step.fromCode(step.toCode(ch) - (StringDecoder2.keys[argumentLength % StringDecoder2.keys.length] ^ argumentKey + argumentLength));
                argumentLength++;
            }
            String argument = new String(argumentChars, 0, argumentLength);
            Class cls = Class.forName(ReflectionHelper3.decode("", (short) (KeyProviderZd.key() ^ 0x70b6), (short) (KeyProviderZd.key() ^ 0x2af)));
            Class[] classArr = new Class[2];
            classArr[0] = Class.forName(CodecUtil.decode("", (short) (MersenneTwister.nextInt() ^ 0x3bdb), (short) (MersenneTwister.nextInt() ^ 0x7826)));
            // The second parameter is the primitive int type, matching the boxed 0 passed below.
            classArr[1] = Integer.TYPE;
            Object[] objArr = new Object[2];
            objArr[0] = argument;
            objArr[1] = 0;
            short methodKey = (short) (KeyProviderXn2.key() ^ 0x56c0);
            int[] methodChars = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CodecStep step = CodecStep.of(ch);
                int code = step.toCode(ch);
                // Unlike the argument loop, the key entry is XORed with twice methodKey plus the
                // index and then added rather than subtracted.
                methodChars[methodLength] = step.fromCode((StringDecoder2.keys[methodLength % StringDecoder2.keys.length] ^ methodKey + methodKey + methodLength) + code);
                methodLength++;
            }
            String methodName = new String(methodChars, 0, methodLength);
            Method method = cls.getMethod(methodName, classArr);
            try {
                method.setAccessible(true);
                Object invokeResult = method.invoke(context, objArr);
                this.target = (SharedPreferences) invokeResult;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String fileName = StringCodec.decode("", (short) (KeyProviderZd.key() ^ 0x433f));
            Object value = ColorHolder.value;
            File dataDirectory = ResourceCompat.getDataDir(context);
            File markerFile = new File(dataDirectory, fileName);
            // An existing marker means clearing already happened, so construction ends with the
            // preferences kept.
            if (markerFile.exists()) {
                return;
            }
            // The preferences are cleared once, when the marker file is first created.
            try {
                // createNewFile returns false if the file appeared after the exists check, so only
                // the caller that actually creates it goes on.
                if (!markerFile.createNewFile()) {
                    return;
                }
                boolean empty;
                // Reading and clearing the preferences both happen under the lock on this
                // instance.
                synchronized (this) {
                    empty = ((SharedPreferences) this.target).getAll().isEmpty();
                }
                // Empty preferences need no clearing, so neither the log line nor the clear runs.
                if (empty) {
                    return;
                }
                String tag = StringDecoder2.decodeOffset("", (short) (RandomSource.lazyInt() ^ 0x6fdb));
                short messageKey = (short) (KeyProviderXn2.key() ^ 0x723);
                short messageOffset = (short) (KeyProviderXn2.key() ^ 0x17f9);
                int[] messageChars = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int ch = messageCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    messageChars[messageLength] = step.fromCode(step.toCode(ch) - (messageKey + messageLength) + messageOffset);
                    messageLength++;
                }
                String message = new String(messageChars, 0, messageLength);
                Log.i(tag, message);
                // commit writes synchronously, and its boolean result is not checked.
                synchronized (this) {
                    ((SharedPreferences) this.target).edit().clear().commit();
                }
            } catch (IOException e) {
                // A failure to create the marker is only logged at debug level when that tag is
                // loggable, and construction continues with the preferences untouched.
                if (Log.isLoggable(AppInitializer.decodeString("", (short) (KeyProviderUd.key() ^ 0xffff98d8), (short) (KeyProviderUd.key() ^ 0xffffc9d8)), 3)) {
                    short debugTagKey = (short) (KeyProviderUd.key() ^ 0xffffbaab);
                    short debugTagStep = (short) (KeyProviderUd.key() ^ 0xffffb797);
                    int[] debugTagChars = new int["".length()];
                    CharCursor debugTagCursor = new CharCursor("");
                    int debugTagLength = 0;
                    while (debugTagCursor.hasNext()) {
                        int ch = debugTagCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        debugTagChars[debugTagLength] = step.fromCode(step.toCode(ch) - (debugTagLength * debugTagStep ^ debugTagKey));
                        debugTagLength++;
                    }
                    String debugTag = new String(debugTagChars, 0, debugTagLength);
                    short prefixOffset = (short) (KeyProviderXn2.key() ^ 0x256b);
                    short prefixStep = (short) (KeyProviderXn2.key() ^ 0x31c4);
                    int[] prefixChars = new int["".length()];
                    CharCursor prefixCursor = new CharCursor("");
                    int prefixLength = 0;
                    while (prefixCursor.hasNext()) {
                        int ch = prefixCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        prefixChars[prefixLength] = step.fromCode(step.toCode(ch) - (StringDecoder2.keys[prefixLength % StringDecoder2.keys.length] ^ prefixLength * prefixStep + prefixOffset));
                        prefixLength++;
                    }
                    String prefix = new String(prefixChars, 0, prefixLength);
                    Log.d(debugTag, new StringBuilder(prefix).append(e.getMessage()).toString());
                }
            }
        } catch (Throwable t) {
            // Every throwable from the reflective and file steps, checked or not, is rethrown
            // without wrapping.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, and the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
