package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lanvotro.instrument.EventType;
import com.lanvotro.instrument.QMMaskingMap;
import com.lanvotro.instrument.LanvoTro;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.json.JSONObject;

import app.reflect.AppInitializer;
import app.reflect.BootstrapUtils;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.KeyProviderTL;
import app.reflect.KeyProviderUd;
import app.reflect.KeyProviderXn2;
import app.reflect.PcgRandom;
import app.reflect.ReflectBridge;
import app.reflect.StringCodec;
import app.reflect.StringDecoder2;

public final class ReportSender {

    public BleApi componentCallbacks;

    public final PageTracker activityCallbacks;

    public final WeakReference<Application> applicationRef;

    public final EventDispatcher lifecycleManager;

    public final SessionState eventTracker;

    public final String subscriptionName;

    public final String browserName;

    public final boolean crashReportingDisabled;
    public final String encryptionKey;

    public final EventQueue eventQueue;

    public final boolean testMode;

    public volatile boolean shuttingDown = false;

    public boolean stopRequested;

    public final NetworkMonitor dataSender;

    public final FilterSettings sessionHandler;

    public final MaskingHolder maskingHolder;

    public static class Settings2 {
        public WeakReference<Activity> activity;
        public WeakReference<Application> application;
        public String uid;
        public String subscriptionName;
        public String encryptionKey;
        public String browserName;
        public String customConfigURL;
        public String instrumentationURL;
        public boolean testMode;
        public boolean disableCrashReporting;
        public boolean enablePinning;
        public Set<String> keys;
    }

    public static Context getContext(LanvoTro.Builder builder) {
        return builder.application.get();
    }

    public static String getSubscriptionName(ReportSender reportSender) {
        return reportSender.subscriptionName;
    }

    public static String getBrowserName(ReportSender reportSender) {
        return reportSender.browserName;
    }

    public static boolean isCrashReportingDisabled(ReportSender reportSender) {
        return reportSender.crashReportingDisabled;
    }

    public static SessionState getEventTracker(ReportSender reportSender) {
        return reportSender.eventTracker;
    }

    public static PageTracker getActivityCallbacks(ReportSender reportSender) {
        return reportSender.activityCallbacks;
    }

    public static boolean isShuttingDown(ReportSender reportSender) {
        return reportSender.shuttingDown;
    }

    public static WeakReference<Application> getApplicationRef(ReportSender reportSender) {
        return reportSender.applicationRef;
    }

    public static void resetSdk(ReportSender reportSender, boolean all) {
        reportSender.resetSdk(all);
    }

    public ReportSender(
        LanvoTro.Builder builder,
        MaskingHolder maskingHolder,
        FilterSettings sessionHandler,
        NetworkMonitor dataSender,
        EventDispatcher lifecycleManager,
        EventQueue eventQueue,
        PageTracker activityCallbacks
    ) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        applicationRef = builder.application;
        subscriptionName = builder.subscriptionName;
        browserName = builder.browserName;
        encryptionKey = builder.encryptionKey;
        testMode = builder.testMode;
        this.maskingHolder = maskingHolder;
        this.sessionHandler = sessionHandler;
        this.dataSender = dataSender;
        this.lifecycleManager = lifecycleManager;
        this.eventQueue = eventQueue;
        this.activityCallbacks = activityCallbacks;

        BuildFlags.testMode = testMode;

        crashReportingDisabled = builder.disableCrashReporting;

        BuildFlags.pinningEnabled = builder.enablePinning;
        HttpRequest.setKeys(builder.keys);

        BuildFlags.customConfigUrl = builder.customConfigURL;

        EnableDevicesContinuation.instrumentationUrl = builder.instrumentationURL;

        Application application = applicationRef != null ? applicationRef.get() : null;
        Class<?> targetClass = Class.forName(AppInitializer.decodeString("", (short)(KeyProviderTL.nextValue() ^ 4442), (short)(KeyProviderTL.nextValue() ^ 22953)));
        Class<?>[] parameterTypes = new Class[]{Class.forName(ReflectBridge.decodeString("", (short)(KeyProviderXn2.nextValue() ^ 7381), (short)(KeyProviderXn2.nextValue() ^ 31259)))};
        Method method = targetClass.getMethod(BootstrapUtils.decodeIndexedString("", (short)(KeyProviderUd.nextValue() ^ (-7589)), (short)(KeyProviderUd.nextValue() ^ (-231))), parameterTypes);
        try {
            method.setAccessible(true);
            method.invoke(application, new Object[]{activityCallbacks});
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        }

        eventTracker = new SessionState(
            subscriptionName,
            new ReportSenderInitCallback(this, builder, dataSender)
        );

    }

    public MaskingHolder getMaskingHolder() {
        return maskingHolder;
    }

    public FilterSettings getSessionHandler() {
        return sessionHandler;
    }

    public static void applyConfig(ReportSender reportSender, String data, boolean preparsed) {
        Core core = Core.getInstance();
        core.init(data);
        reportSender.eventTracker.setConfig(core.getConfig());

        if (!preparsed && core.getSettings().isAllowed()) {
            StringUtils.store(BuildFlags.prefsNameFor(reportSender.subscriptionName), data);
        }
    }

    public void downloadConfig() {
        String url = BuildFlags.buildKey(subscriptionName, testMode);

        Callback requestResultHandle = (Object result) -> {
            HttpRequest.HttpResponse cfg = (HttpRequest.HttpResponse) result;
            try {
                if (!isShuttingDown(this)) {
                    if (!StringUtils.isBlank(cfg.body)) {
                        applyConfig(this, cfg.body, false);
                        return;
                    }
                    String fileName = BuildFlags.prefsNameFor(getSubscriptionName(this));
                    Application application = (Application) getApplicationRef(this).get();

                    // decodes the name of the class to look the file up on
                    short classKey = (short)(KeyProviderXn2.nextValue() ^ 31897);
                    int[] classChars = new int["".length()];
                    CharCursor classCursor = new CharCursor("");
                    int classLength = 0;
                    while (classCursor.hasNext()) {
                        int ch = classCursor.next();
                        CodecStep step = CodecStep.forChar(ch);
                        int value = step.toValue(ch);
                        classChars[classLength] = step.toChar((StringCodec.KEYS[classLength % StringCodec.KEYS.length] ^ classKey + classKey + classLength) + value);
                        classLength++;
                    }
                    Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));
                    Class<?>[] parameterTypes = new Class[]{Class.forName(StringDecoder2.decode("", (short)(PcgRandom.nextValue() ^ 8251)))};
                    Method method = targetClass.getMethod(StringCodec.decode("", (short)(KeyProviderTL.nextValue() ^ 15886)), parameterTypes);
                    Object fileResult;
                    try {
                        method.setAccessible(true);
                        fileResult = method.invoke(application, new Object[]{fileName});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    File configFile = (File) fileResult;
                    String file = StringUtils.readText(configFile);

                    if (!StringUtils.isBlank(file)) {
                        applyConfig(this, file, true);
                        BuildFlags.configFile = Core.getInstance().getSettings().readFile(configFile);
                    } else {
                        Timer timer = new Timer();
                        ConfigRetryTask retryTask = new ConfigRetryTask(
                            this, timer, url
                        );

                        timer.schedule(retryTask, 10000, 10000);
                    }
                }
            }
            catch (Throwable error) {
                short shift = (short)(KeyProviderUd.nextValue() ^ (-21622));
                short offset = (short)(KeyProviderUd.nextValue() ^ (-2474));
                int[] messageChars = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int ch = messageCursor.next();
                    CodecStep step = CodecStep.forChar(ch);
                    messageChars[messageLength] = step.toChar(step.toValue(ch) - (shift + messageLength) + offset);
                    messageLength++;
                }
                Logger2.log(new String(messageChars, 0, messageLength));
            }
        };

        new HttpRequest(url, requestResultHandle).send().execute();
    }



    private void resetSdk(boolean all) {
        try {
            EnableDevicesContinuation.reset();
            eventTracker.flush();
            SessionState.reset();
            if (all) SessionState.clear();
            InputTracker.reset();
            if (activityCallbacks != null)
                activityCallbacks.setToken(null);
        }
        catch (Exception ignored) {}
    }

    // hands the work off when called on the main thread
    public void resetSdkSafely(final boolean all) {
        if (MainThreadPoster.isMainThread()) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    resetSdk(ReportSender.this, all);
                }
            });
        } else {
            resetSdk(all);
        }
    }

    // hands the work off when called on the main thread
    public void trackEvent(final int type, final String name, final JSONObject data, RequestCallback... callbacks) {
        if (callbacks == null)
            callbacks = new EventType[0];

        if (MainThreadPoster.isMainThread()) {
            final RequestCallback[] callbacksF = callbacks;
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    getEventTracker(ReportSender.this)
                        .sendEvent(type, name, data, callbacksF);
                }
            });
        } else {
            eventTracker.sendEvent(type, name, data, callbacks);
        }
    }

    public void restart(boolean keepSession) {

        String token = SessionState.sessionToken;
        String url = SessionState.sessionUrl;
        Application application = this.applicationRef.get();

        Logger2.reset();

        if (keepSession)
            SessionState.sessionToken = token;
        SessionState.sessionUrl = url;

        LanvoTro.Builder builder = LanvoTro.
                initialize(subscriptionName,  "", application);

        if (testMode) {
            builder.enableTestMode();
        }
        builder.start();
    }

    public boolean addSessionCookieListener(SessionCookieOnChangeListener listener) {
        return eventTracker.addSessionCookieListener(listener);
    }
    public void setMaskingMap(QMMaskingMap customMaskingMap) { this.maskingHolder.apply(customMaskingMap); }

    public void setSessionCookieListener(SessionCookieOnChangeListener listener) {
        eventTracker.setSessionCookieListener(listener);
    }
    public void registerComponentCallbacks(Core core) {

        Application application = applicationRef != null ? applicationRef.get() : null;
        if(application != null) {
            if(componentCallbacks != null) {
                application.unregisterComponentCallbacks(componentCallbacks);
            }
            componentCallbacks = new BleApi(core);
            application.registerComponentCallbacks(componentCallbacks);
        }
    }

    public void setEventListener(final Params listener) {
        if (MainThreadPoster.isMainThread()) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    getEventTracker(ReportSender.this)
                            .setEventListener(listener);
                }
            });
        } else {
            eventTracker.setEventListener(listener);
        }
    }

    public void setNamedListener(String s, Params params) { eventTracker.setNamedListener(s, params); }

    public void setAttribute(final String key, final Object val) {
        if (MainThreadPoster.isMainThread()) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    getEventTracker(ReportSender.this)
                        .setAttribute(key, val);
                }
            });
        } else {
            eventTracker.setAttribute(key, val);
        }
    }

    /**
     * Sends the url as event -44 and the token as event -18, then flushes the tracker.
     */
    public void sendFinishEvents(String url, String token) {
        JSONObject data = null;
        eventTracker.sendEvent(-44, url, data, new RequestCallback[0]);
        eventTracker.sendEvent(-18, token, data, new RequestCallback[0]);
        eventTracker.flush();
    }

public void setSessionId(String sessionId) {

        if (Core.getInstance().isStarted() && activityCallbacks != null)
            activityCallbacks.setSessionId(sessionId);
    }

    public void recordEvent(String name, String url, long width, long height, int line, String token, String prevPg, Map<String, ?> metricsMap, Map<String, ?> eventMap) {

        if (eventQueue.isAllowed(name, true)) {
            JSONObject data = EventQueue.createEvent(name, url, width, height, line, token, prevPg, null, metricsMap, eventMap);
            EventQueue.enqueue(data);
        }
    }

    public void recordTrace(String token, String label, String elapsed) { eventTracker.recordTrace(token, label, elapsed); }

    public int getMetricCount() {
        return (activityCallbacks != null ? activityCallbacks.getCount() : 0);
    }

    public String getSessionToken() {
        return (activityCallbacks != null ? activityCallbacks.getToken() : "");
    }

    public String getSessionUrl() {
        return (activityCallbacks != null ? activityCallbacks.getUrl() : "");
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void stop() {
        stopRequested = true;
        LanvoTro.stop();
    }

    public void shutdown() {
        shuttingDown = true;
        try {
            if (activityCallbacks != null) {
                Application application = applicationRef != null ? applicationRef.get() : null;
                if(application != null) {
                    application.unregisterActivityLifecycleCallbacks(activityCallbacks);
                    if(componentCallbacks != null) {
                        application.unregisterComponentCallbacks(componentCallbacks);
                    }
                }
                activityCallbacks.release();
                dataSender.unregister();

            }
            
            SessionState tracker = eventTracker;
            boolean stop = stopRequested;

            MainThreadPoster.post(new SessionStopTask(tracker, stop));

            if (!stopRequested)
                EnableDevicesContinuation.reset();

            if (AssetCache.isLoaded()) {
                AssetCache.getInstance().flush();
                AssetCache.getInstance().clear();

                Core core = Core.getInstance();
                core.getTracker().stop();
                core.getUploader().start();
                core.getBuffer().start();
                core.getTimers().start();

                ViewStateTracker.clearAll();
                HtmlInjector.reset();

                InputTracker.reset();
                lifecycleManager.clearListeners();
                core.getStorage().start();
            }

            Core.getInstance().getEvents().track(Events.EventType2.SDK_STOP);
        } catch (Throwable unused) {
        }
    }

    /* ---------------------- resumeSession ---------------------- */
    public void resumeSession() {

        boolean enabled = DebugFlags.isEnabled();
        boolean firstSession = !Core.getInstance().isStarted();
        DebugFlags.setEnabled(false);

        if (enabled && !firstSession && activityCallbacks != null) {
            activityCallbacks.setToken(null);
            Core.getInstance().getViewTracker().stop();
        }
    }

    public String buildCacheKey() {
        return BuildFlags.buildKey(subscriptionName, testMode);
    }

    public Application getApplication() {
        return applicationRef != null ? applicationRef.get() : null;
    }

    public String buildSessionKey() {
        long now = System.currentTimeMillis() / 1000L;
        return StringUtils.isBlank(SessionState.sessionToken) ? "" : ("" + subscriptionName + "" + SessionState.sessionToken + "" + (now - 43200L) + "" + (now + 43200L));
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
