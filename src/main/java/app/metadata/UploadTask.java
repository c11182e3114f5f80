package app.metadata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.google.mlkit.common.sdkinternal.b_2;

import app.identity.IdLookup;
import app.measurement.ClientBridge;
import app.tasks.StateHolder;
import app.util.RequestHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import app.reflect.AppInitializer;
import app.reflect.BootstrapUtils;
import app.reflect.CharCursor;
import app.reflect.KeyProvider;
import app.reflect.KeyRotation;
import app.reflect.MersenneTwister;
import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.ReflectionHelper;
import app.reflect.ReflectionHelper2;
import app.reflect.ReflectionHelper3;
import app.reflect.SaltSource;
import app.reflect.SeedGenerator;
import app.reflect.StringCodec;
import app.reflect.StringDecoder2;
import app.reflect.Util;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Runs one of two jobs for an UploadService2, chosen by action. For action 0 it calls prepare and
 * then a fetch limited by a stored attempt counter. That fetch gets a cached identifier through
 * IdLookup, checks connectivity, builds a request URL and hands it to the scheduler with a
 * callback. For any other action it handles pending events on the bridge: it sends either a
 * timeout event or the stored session string as an event, then clears that string and resets the
 * stored timestamp. Checked exceptions from the reflective calls are rethrown without wrapping.
 */
public final class UploadTask implements Runnable {

    /**
     * Chooses the branch in run: 0 means prepare plus fetch, and any other value means handling
     * pending events.
     */
    public final int action;
    public final UploadService2 owner;

    public UploadTask(UploadService2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Only case 0 breaks out of the switch, and the default branch always returns, so the
            // code after the switch runs for action 0 alone.
            switch (action) {
                case 0:
                    owner.prepare();
                    break;
                default:
                    ClientBridge bridge = owner.bridge;
                    AppController controller = (AppController) bridge.target;
                    TaskScheduler scheduler = controller.scheduler;
                    // The scheduler is started before the bridge is checked, so this happens even
                    // when no events are pending.
                    AppController.requireField(scheduler);
                    scheduler.start();

                    // With nothing pending, the branch returns at once and leaves the session
                    // string and the timestamp as they are.
                    if (bridge.hasPendingEvents()) {
                        boolean timedOut = bridge.isTimedOut();
                        // str2 is the bundle key for the timestamp value in both sub-branches
                        // below.
                        String str2 = Util.decodeKeyed("", (short) (PcgRandom.lazyInt() ^ 0x6278));
                        if (timedOut) {
                            AppState appState = ((AppController) bridge.target).appState;
                            AppController.requireNonNull(appState);
                            // On timeout, the stored session string is dropped before the event is
                            // built, so it is never replayed.
                            appState.sessionId.set((String) null);
                            Bundle bundle = new Bundle();
                            String str4 = ReflectionHelper3.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0x2973), (short) (SeedGenerator.getSeedInt() ^ 0x3d08));
                            short s2 = (short) (KeyRotation.nextKey() ^ 0x565e);
                            short s3 = (short) (KeyRotation.nextKey() ^ 0x3883);
                            // Each loop like this builds a string one code point at a time.
                            // CodecStep.forIndex picks a step for the source character, and encode
                            // maps that character's offset shifted by a key made from the shorts
                            // and the index i. Each source character gives exactly one output
                            // value, so the array is sized to the source length.
                            int[] iArr = new int["".length()];
                            CharCursor charCursor = new CharCursor("");
                            int i = 0;
                            while (charCursor.hasNext()) {
                                int indexOf = charCursor.nextChar();
                                CodecStep forIndex = CodecStep.forIndex(indexOf);
                                iArr[i] = forIndex.encode((i * s3 ^ s2) + forIndex.offsetOf(indexOf));
                                i++;
                            }
                            String str5 = new String(iArr, 0, i);
                            // The same str5 value is stored under two different keys.
                            bundle.putString(str4, str5);
                            bundle.putString(ReflectionHelper.decodeString("", (short) (KeyProvider.nextKey() ^ 0x6398)), str5);
                            String str6 = StringCodec.decodeLookup("", (short) (PcgRandom.lazyInt() ^ 0x4606));
                            short s7 = (short) (KeyProvider.nextKey() ^ 0x4deb);
                            int[] iArr1 = new int["".length()];
                            CharCursor charCursor1 = new CharCursor("");
                            int i1 = 0;
                            while (charCursor1.hasNext()) {
                                int indexOf1 = charCursor1.nextChar();
                                CodecStep forIndex1 = CodecStep.forIndex(indexOf1);
                                iArr1[i1] = forIndex1.encode(forIndex1.offsetOf(indexOf1) - (s7 + i1));
                                i1++;
                            }
                            bundle.putString(str6, new String(iArr1, 0, i1));
                            // In the timeout event, the timestamp key gets the fixed value 1.
                            bundle.putLong(str2, 1L);
                            UploadService2 uploadService = ((AppController) bridge.target).uploadService;
                            AppController.requireUploadService(uploadService);
                            String str8 = BootstrapUtils.decodeShiftedString("", (short) (KeyProvider.nextKey() ^ 0x105d), (short) (KeyProvider.nextKey() ^ 0x412e));
                            short s9 = (short) (KeyRotation.nextKey() ^ 0x592e);
                            short s10 = (short) (KeyRotation.nextKey() ^ 0x1153);
                            int[] iArr2 = new int["".length()];
                            CharCursor charCursor2 = new CharCursor("");
                            int i2 = 0;
                            while (charCursor2.hasNext()) {
                                int indexOf2 = charCursor2.nextChar();
                                CodecStep forIndex2 = CodecStep.forIndex(indexOf2);
                                iArr2[i2] = forIndex2.encode(s9 + i2 + forIndex2.offsetOf(indexOf2) + s10);
                                i2++;
                            }
                            // Sends the timeout event with the bundle built above through the
                            // controller's upload service.
                            uploadService.sendEvent(str8, new String(iArr2, 0, i2), bundle);
                        } else {
                            AppState appState2 = ((AppController) bridge.target).appState;
                            AppController.requireNonNull(appState2);
                            String str7 = appState2.sessionId.get();
                            // An empty or missing session string only logs a warning; the clearing
                            // and the timestamp reset after this if/else still run.
                            if (TextUtils.isEmpty(str7)) {
                                Diagnostics diagnostics = ((AppController) bridge.target).diagnostics;
                                AppController.requireField(diagnostics);
                                short s2 = (short) (MersenneTwister.nextInt() ^ 0x32f7);
                                short s3 = (short) (MersenneTwister.nextInt() ^ 0x76b9);
                                int[] iArr = new int["".length()];
                                CharCursor charCursor = new CharCursor("");
                                int i = 0;
                                while (charCursor.hasNext()) {
                                    int indexOf = charCursor.nextChar();
                                    CodecStep forIndex = CodecStep.forIndex(indexOf);
                                    iArr[i] = forIndex.encode(forIndex.offsetOf(indexOf) - (i * s3 ^ s2));
                                    i++;
                                }
                                String str9 = new String(iArr, 0, i);
                                diagnostics.warnLog.info(str9);
                            } else {
                                AppState appState3 = ((AppController) bridge.target).appState;
                                AppController.requireNonNull(appState3);
                                // Integer division cuts the stored timestamp down to whole hours,
                                // and the value put below is one hour earlier. For 7,500,000 ms, j
                                // is 2 and the bundle gets (2 - 1) * 3,600,000 = 3,600,000.
                                long j = appState3.timestamp.get() / 3600000;
                                // The session string is parsed as a URI. Its path names the event
                                // and its query parameters become string entries in the bundle.
                                // For a repeated parameter name, getQueryParameter returns the
                                // first value.
                                Uri parse = Uri.parse(str7);
                                Bundle bundle2 = new Bundle();
                                Pair pair = new Pair(parse.getPath(), bundle2);
                                for (String str11 : parse.getQueryParameterNames()) {
                                    bundle2.putString(str11, parse.getQueryParameter(str11));
                                }
                                ((Bundle) pair.second).putLong(str2, (j - 1) * 3600000);
                                String str12 = (String) pair.first;
                                // A URI with no path gives null here, and the string built by the
                                // loop below is used as the event name instead.
                                if (str12 == null) {
                                    short s3 = (short) (RandomSource.lazyInt() ^ 0x2fbb);
                                    short s5 = (short) (RandomSource.lazyInt() ^ 0x7f8);
                                    int[] iArr = new int["".length()];
                                    CharCursor charCursor = new CharCursor("");
                                    int i = 0;
                                    while (charCursor.hasNext()) {
                                        int indexOf = charCursor.nextChar();
                                        CodecStep forIndex = CodecStep.forIndex(indexOf);
                                        iArr[i] = forIndex.encode(forIndex.offsetOf(indexOf) - (StringDecoder2.KEYS[i % StringDecoder2.KEYS.length] ^ i * s5 + s3));
                                        i++;
                                    }
                                    str12 = new String(iArr, 0, i);
                                }
                                UploadService2 uploadService2 = ((AppController) bridge.target).uploadService;
                                AppController.requireUploadService(uploadService2);
                                // Sends the event under the path name or the fallback name, with
                                // the query entries and the hour value in the bundle.
                                uploadService2.sendEvent(str12, ReflectionHelper2.decodeShifted("", (short) (KeyRotation.nextKey() ^ 0x1c09)), (Bundle) pair.second);
                            }
                            AppState appState4 = ((AppController) bridge.target).appState;
                            AppController.requireNonNull(appState4);
                            // Cleared whether the string was sent or missing, so a later run finds
                            // it empty and only logs.
                            appState4.sessionId.set((String) null);
                        }
                        AppState appState5 = ((AppController) bridge.target).appState;
                        AppController.requireNonNull(appState5);
                        // Reset on both the timeout path and the replay path once pending events
                        // have been handled.
                        appState5.timestamp.set(0L);
                        return;
                    }
                    return;
            }
            // Reached only for action 0, after prepare has run; here owner.client is cast to
            // AppController.
            AppController controller2 = (AppController) owner.client;
            AppState appState6 = controller2.appState;
            AppController.requireNonNull(appState6);
            // Once the stored flag is true, every later action-0 run logs and returns here without
            // fetching.
            if (appState6.flag.getValue()) {
                Diagnostics diagnostics2 = controller2.diagnostics;
                AppController.requireField(diagnostics2);
                String str15 = AppInitializer.decodeString("", (short) (KeyProvider.nextKey() ^ 0x2ec4), (short) (KeyProvider.nextKey() ^ 0x6d83));
                diagnostics2.errorLog.info(str15);
                return;
            }
            AppState appState7 = controller2.appState;
            AppController.requireNonNull(appState7);
            // The counter is read and raised before the limit check, so every run that gets this
            // far counts, including the one that hits the limit.
            long j2 = appState7.counter.get();
            AppState appState8 = controller2.appState;
            AppController.requireNonNull(appState8);
            appState8.counter.set(1 + j2);
            controller2.getClass();
            // Limit trace: stored counts 0 through 4 go on to fetch, so at most five attempts are
            // made. With a stored 5, the counter becomes 6, the flag is set and this run stops.
            if (j2 >= 5) {
                Diagnostics diagnostics3 = controller2.diagnostics;
                AppController.requireField(diagnostics3);
                String str17 = StringDecoder2.decodeSimple("", (short) (KeyProvider.nextKey() ^ 0x2fac));
                diagnostics3.infoLog.info(str17);
                AppState appState9 = controller2.appState;
                AppController.requireNonNull(appState9);
                appState9.flag.setValue(true);
                return;
            }
            TaskScheduler scheduler2 = controller2.scheduler;
            AppController.requireField(scheduler2);
            scheduler2.start();
            Uploader uploader = controller2.uploader;
            AppController.requireField(uploader);
            AppController.requireField(uploader);
            // appId is used below as the key for the cache expiry, as a URL argument and as a
            // comparison value.
            String appId = controller2.getUploadService().getAppId();
            AppState appState10 = controller2.appState;
            AppController.requireNonNull(appState10);
            // load runs before cachedUrl, expiresAt and cachedValue are read below.
            appState10.load();
            ((AppController) appState10.owner).monitor.getClass();
            // elapsedRealtime counts up steadily from boot, so changes to the wall clock do not
            // affect the expiry check.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String str19 = appState10.cachedUrl;
            // Fetches again when nothing is cached or the stored expiry has passed. The new expiry
            // is now plus a per-app duration from config, set before the fetch, so a failed fetch
            // is not retried until that time passes.
            if (str19 == null || elapsedRealtime >= appState10.expiresAt) {
                appState10.expiresAt = ((AppController) appState10.owner).config.getLong(appId, Flags.PRIMARY) + elapsedRealtime;
                try {
                    StateHolder holder = IdLookup.fetch(((AppController) appState10.owner).context);
                    // Set to empty first, so a null payload leaves an empty string rather than an
                    // old value.
                    appState10.cachedUrl = "";
                    String str20 = (String) holder.payload;
                    if (str20 != null) {
                        appState10.cachedUrl = str20;
                    }
                    // cachedValue changes only on success; after an exception it keeps its
                    // previous value.
                    appState10.cachedValue = holder.busy;
                } catch (Exception e) {
                    Diagnostics diagnostics4 = ((AppController) appState10.owner).diagnostics;
                    AppController.requireField(diagnostics4);
                    String str22 = ReflectionHelper2.decodeWithKey("", (short) (KeyRotation.nextKey() ^ 0x6e56), (short) (KeyRotation.nextKey() ^ 0x5e64));
                    diagnostics4.errorLog.error(e, str22);
                    // On failure, the empty string makes the isEmpty check below skip the request.
                    appState10.cachedUrl = "";
                }
                str19 = appState10.cachedUrl;
            }
            // Pairs the cached identifier with the cached boolean; a true boolean blocks the
            // request below.
            Pair pair2 = new Pair(str19, Boolean.valueOf(appState10.cachedValue));
            Config2 config2 = controller2.config;
            short s1 = (short) (PcgRandom.lazyInt() ^ 0x2879);
            int[] iArr0 = new int["".length()];
            CharCursor charCursor0 = new CharCursor("");
            int i0 = 0;
            while (charCursor0.hasNext()) {
                int indexOf0 = charCursor0.nextChar();
                CodecStep forIndex0 = CodecStep.forIndex(indexOf0);
                iArr0[i0] = forIndex0.encode(s1 + s1 + s1 + i0 + forIndex0.offsetOf(indexOf0));
                i0++;
            }
            String s3 = new String(iArr0, 0, i0);
            Boolean bool = config2.getBoolean(s3);
            // A missing config value counts as enabled; only an explicit false turns the request
            // off.
            boolean z2 = bool == null || bool.booleanValue();
            Diagnostics diagnostics5 = controller2.diagnostics;
            // The request needs all three: enabled config, a false cached boolean and a non-empty
            // identifier. Otherwise control skips this block and goes to the log at the end.
            if (z2 && !((Boolean) pair2.second).booleanValue() && !TextUtils.isEmpty((CharSequence) pair2.first)) {
                AppController.requireField(uploader);
                uploader.init();
                Context context = ((AppController) uploader.owner).context;
                String str24 = StringDecoder2.decodeIndexed("", (short) (SaltSource.nextSalt() ^ 0xffffbc46));
                // Looks up a one-argument method by reflection and calls it on the context with
                // str24; the result is used as a ConnectivityManager.
                Class<?> cls = Class.forName(CodecUtil.decodeWithShift("", (short) (SeedGenerator.getSeedInt() ^ 0x6862), (short) (SeedGenerator.getSeedInt() ^ 0x6fef)));
                Class[] clsArr = {Class.forName(StringCodec.decodeStringAlt("", (short) (SaltSource.nextSalt() ^ 0xffff8634)))};
                Object[] objArr = {str24};
                short nextInt = (short) (MersenneTwister.nextInt() ^ 0x5d82);
                int[] iArr = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int indexOf = charCursor.nextChar();
                    CodecStep forIndex = CodecStep.forIndex(indexOf);
                    iArr[i] = forIndex.encode(forIndex.offsetOf(indexOf) - (nextInt ^ i));
                    i++;
                }
                Method method = cls.getMethod(new String(iArr, 0, i), clsArr);
                Object obj;
                try {
                    method.setAccessible(true);
                    obj = method.invoke(context, objArr);
                } catch (InvocationTargetException e2) {
                    // Unwraps the reflection wrapper, so the called method's own exception reaches
                    // the outer catch and is rethrown unchanged.
                    throw e2.getCause();
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) obj;
                NetworkInfo activeNetworkInfo = null;
                if (connectivityManager != null) {
                    // A SecurityException while reading network state is ignored and treated the
                    // same as having no network.
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException ignored) {
                    }
                }
                URL url = null;
                // With no network, url stays null and the run ends without submitting anything,
                // though it has still used up one attempt on the counter.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    AppController.requireField(diagnostics5);
                    short s16 = (short) (MersenneTwister.nextInt() ^ 0x214e);
                    int[] iArr6 = new int["".length()];
                    CharCursor charCursor6 = new CharCursor("");
                    int i8 = 0;
                    while (charCursor6.hasNext()) {
                        int indexOf6 = charCursor6.nextChar();
                        CodecStep forIndex6 = CodecStep.forIndex(indexOf6);
                        iArr6[i8] = forIndex6.encode(forIndex6.offsetOf(indexOf6) - (s16 + i8));
                        i8++;
                    }
                    String str26 = new String(iArr6, 0, i8);
                    diagnostics5.infoLog.info(str26);
                } else {
                    Session2 session2 = controller2.session;
                    AppController.requireNonNull(session2);
                    ((AppController) controller2.getUploadService().client).config.refresh();
                    String str28 = (String) pair2.first;
                    // The counter was already raised above, so subtracting one gives this run's
                    // attempt index, 0 through 4.
                    long j3 = appState10.counter.get() + -1;
                    try {
                        // Both checks throw IllegalArgumentException on an empty string; the catch
                        // below logs it and url stays null.
                        Preconditions.checkNotEmpty(str28);
                        Preconditions.checkNotEmpty(appId);
                        String pattern = Util.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0x3f9b));
                        short s7 = (short) (RandomSource.lazyInt() ^ 0x1899);
                        short s8 = (short) (RandomSource.lazyInt() ^ 0x6020);
                        int[] iArr1 = new int["".length()];
                        CharCursor charCursor1 = new CharCursor("");
                        int i5 = 0;
                        while (charCursor1.hasNext()) {
                            int indexOf1 = charCursor1.nextChar();
                            CodecStep forIndex1 = CodecStep.forIndex(indexOf1);
                            iArr1[i5] = forIndex1.encode(forIndex1.offsetOf(indexOf1) - (s7 + i5) - s8);
                            i5++;
                        }
                        // The inner format fills its pattern with the constant 76003 and the
                        // session's version code. The outer pattern then takes that result, the
                        // identifier, appId and the attempt index, in that order.
                        String format = String.format(pattern, String.format(new String(iArr1, 0, i5), 76003L, Integer.valueOf(session2.getVersionCode())), str28, appId, Long.valueOf(j3));
                        Config2 config22 = ((AppController) session2.owner).config;
                        short lazyInt = (short) (RandomSource.lazyInt() ^ 0x7c7e);
                        short lazyInt2 = (short) (RandomSource.lazyInt() ^ 0x5aed);
                        int[] iArr2 = new int["".length()];
                        CharCursor charCursor2 = new CharCursor("");
                        int i3 = 0;
                        while (charCursor2.hasNext()) {
                            int indexOf2 = charCursor2.nextChar();
                            CodecStep forIndex2 = CodecStep.forIndex(indexOf2);
                            iArr2[i3] = forIndex2.encode((lazyInt ^ (i3 * lazyInt2)) + forIndex2.offsetOf(indexOf2));
                            i3++;
                        }
                        // A suffix is added only when appId equals the config string read under
                        // the key built just above.
                        if (appId.equals(config22.getString(new String(iArr2, 0, i3)))) {
                            short s14 = (short) (SaltSource.nextSalt() ^ 0xffffe410);
                            int[] iArr4 = new int["".length()];
                            CharCursor charCursor4 = new CharCursor("");
                            int i7 = 0;
                            while (charCursor4.hasNext()) {
                                int indexOf4 = charCursor4.nextChar();
                                CodecStep forIndex4 = CodecStep.forIndex(indexOf4);
                                int offset = forIndex4.offsetOf(indexOf4);
                                iArr4[i7] = forIndex4.encode((StringDecoder2.KEYS[i7 % StringDecoder2.KEYS.length] ^ s14 + s14 + i7) + offset);
                                i7++;
                            }
                            format = format.concat(new String(iArr4, 0, i7));
                        }
                        // Throws MalformedURLException for a string that is not a valid URL; the
                        // catch logs its message and leaves url null.
                        url = new URL(format);
                    } catch (MalformedURLException | IllegalArgumentException e) {
                        Diagnostics diagnostics6 = ((AppController) session2.owner).diagnostics;
                        AppController.requireField(diagnostics6);
                        String message = e.getMessage();
                        LogChannel criticalLog = diagnostics6.criticalLog;
                        short s6 = (short) (PcgRandom.lazyInt() ^ 0x637);
                        int[] iArr5 = new int["".length()];
                        CharCursor charCursor5 = new CharCursor("");
                        int i6 = 0;
                        while (charCursor5.hasNext()) {
                            int indexOf5 = charCursor5.nextChar();
                            CodecStep forIndex5 = CodecStep.forIndex(indexOf5);
                            iArr5[i6] = forIndex5.encode(s6 + i6 + forIndex5.offsetOf(indexOf5));
                            i6++;
                        }
                        criticalLog.error(message, new String(iArr5, 0, i6));
                    }
                }
                if (url != null) {
                    AppController.requireField(uploader);
                    // The delegate wraps the controller and goes with the request to the
                    // scheduler.
                    b_2 delegate = new b_2(26, controller2);
                    // start and then init run on the uploader before its scheduler receives the
                    // request holding the uploader, appId, URL and delegate.
                    uploader.start();
                    uploader.init();
                    TaskScheduler scheduler3 = ((AppController) uploader.owner).scheduler;
                    AppController.requireField(scheduler3);
                    scheduler3.submit(new RequestHolder(uploader, appId, url, delegate));
                    return;
                }
                return;
            }
            // Reached when the config turns the request off, the cached boolean is true or the
            // identifier is empty.
            AppController.requireField(diagnostics5);
            String str33 = BootstrapUtils.decodeShiftedString("", (short) (RandomSource.lazyInt() ^ 0x7417), (short) (RandomSource.lazyInt() ^ 0x304b));
            diagnostics5.errorLog.info(str33);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves run unchanged through sneakyThrow, so the
            // Runnable signature needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and the
        // RuntimeException return value is never produced.
        throw (T) thrown;
    }

}
