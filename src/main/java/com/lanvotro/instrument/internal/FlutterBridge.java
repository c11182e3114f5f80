/*
 * Connects native session recording to a Dart-side plugin found in each FlutterView's engine,
 * calling the plugin's own methods by reflection. attachView records a PluginHandle per view and
 * marks it ready; when the ON_VIEW_STATES_CREATED lifecycle event arrives, attachPendingViews
 * sends each ready handle its initial data: configuration, image and font caches, then a request
 * for page HTML. handleMethodCall receives calls coming from Dart, starting the session on
 * initializeWithSubscription and routing bridge actions to the recorder, asset cache, input
 * tracker or SDK controls. A changed page hash or a hot restart resets every handle so that
 * configuration is sent again.
 */
package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.view.View;

import com.lanvotro.instrument.LanvoTro;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class FlutterBridge {
    public CookieListener cookieListener;
    /**
     * Weak keys let a FlutterView that is no longer referenced elsewhere drop out together with
     * its handle; FlutterView keeps View's identity equality, so each view instance gets its own
     * entry.
     */
    public final WeakHashMap<FlutterView, PluginHandle> pluginsByView = new WeakHashMap<>();
    /**
     * Set to true when initialization supplies a version while the session is not yet recording;
     * nothing in this class clears it.
     */
    public static boolean sessionPending = false;

    public final Core sessionManager;
    public final PageTracker pageTracker;
    /**
     * Maps the hashCode of the calling plugin instance to the last page hash it reported, so a
     * later initialization can tell whether the hash changed.
     */
    public final HashMap<Integer, Integer> pageHashes = new HashMap<>();

    /**
     * Static, so the last version received stays in place for later calls that send no version.
     */
    public static String appVersion = "";

    /**
     * Holds a weak reference to one plugin together with its reflected Dart-call methods and the
     * flags that control what is sent to it.
     */
    public static final class PluginHandle {
        public final Core sessionManager;
        public final WeakReference<FlutterPlugin> pluginRef;
        public Method triggerMethod;
        public Method isInitializedMethod;
        /**
         * Latches to true once the plugin's isInitialized returns Boolean true, and is never
         * cleared afterwards.
         */
        public boolean pluginReady;
        /**
         * Set by attachView and cleared at the start of each sendInitialData, so one attach leads
         * to at most one send from attachPendingViews.
         */
        public boolean viewReady;
        /**
         * Limits configuration and caches to one send until resetConfigSent clears this flag.
         */
        public boolean configSent;

        public PluginHandle(final Core core, final FlutterPlugin plugin) {
            this.pluginRef = new WeakReference<>(plugin);
            this.sessionManager = core;
            // If either lookup fails, the field stays null, and sendInitialData then sends nothing
            // for this plugin.
            try {
                final Class<?> pluginClass = plugin.getClass();
                triggerMethod = pluginClass.getDeclaredMethod("triggerDartFunction", String.class, Object.class, MethodChannel.Result.class);
                isInitializedMethod = pluginClass.getDeclaredMethod("isInitialized");
            } catch (Throwable ignored) {
                // If we can't get the method for some reason, keep going, we'll just never initialize
            }
        }

        public static boolean isReady(final PluginHandle handle) {
            return handle.viewReady;
        }

        public static boolean markReady(final PluginHandle handle) {
            return handle.viewReady = true;
        }

        public static WeakReference<FlutterPlugin> pluginReference(final PluginHandle handle) {
            return handle.pluginRef;
        }

        public static boolean resetConfigSent(final PluginHandle handle) {
            return handle.configSent = false;
        }

        /**
         * Checks whether the plugin has become initialized, sends configuration and caches once,
         * then asks Dart for page HTML on every call; nothing is sent while the plugin is
         * collected or not initialized.
         */
        public void sendInitialData(final FlutterView view) throws IllegalAccessException, InvocationTargetException {
            // Cleared before any check, so a handle that was not yet initialized also has to be
            // marked ready again by attachView.
            viewReady = false;
            FlutterPlugin plugin = pluginRef.get();
            if (plugin != null && !pluginReady && isInitializedMethod != null) {
                // If the plugin isn't ready, then check if we can figure it out now
                final Object result = isInitializedMethod.invoke(plugin);
                pluginReady = result instanceof Boolean && (boolean) result;
            }
            // Reads pluginRef again because the plugin may have been collected since the first
            // check.
            if (pluginReady && pluginRef.get() != null && triggerMethod != null && isInitializedMethod != null) {
                // Catch a throwable, being conservative here around the operations below
                try {
                    if (!configSent) {
                        // Set before sending, so if a send fails it is not retried until the next
                        // reset.
                        configSent = true;
                        if (sessionManager.hasConfiguration()) {
                            invokeDart("provideConfiguration", sessionManager.getConfiguration().toString(), null);
                        }
                        // Send the image and font caches when they have content
                        final JSONObject images = AssetCache.getInstance().getImageCache();
                        // Empty caches are skipped, so Dart never gets an empty JSON object.
                        if (images != null && images.length() > 0) {
                            invokeDart("provideImageCache", images.toString(), null);
                        }
                        final JSONObject imageSourceMap = AssetCache.getInstance().getFontCache();
                        if (imageSourceMap != null && imageSourceMap.length() > 0) {
                            invokeDart("provideFontCache", imageSourceMap.toString(), null);
                        }
                    }

                    final PluginHandle handle = this;
                    // The reply arrives later through this callback; errors and notImplemented are
                    // silently dropped.
                    invokeDart("getHtmlForPage", null, new MethodChannel.Result() {
                        @Override
                        public void success( final Object result) {
                            if (result instanceof String) {
                                final String html = (String) result;
                                if (!html.isEmpty()) {
                                    // HTML is only injected when the view's first child is a
                                    // FlutterSurfaceView, using an id derived from that child at
                                    // position 0 with no extra data.
                                    final View child = view.getChildAt(0);
                                    if (child instanceof FlutterSurfaceView) {
                                        HtmlInjector.inject(HtmlInjector.idFor(child), 0, null, html);
                                    }
                                }
                            }

                        }

                        @Override
                        public void error( final String errorCode,  final String errorMessage, final Object errorDetails) {

                        }

                        @Override
                        public void notImplemented() {

                        }
                    });
                } catch (Throwable ignored) {
                    // ignore any issues, this is all about best effort
                }
            }
        }

        /**
         * Every failure is swallowed, including a null triggerMethod or a collected plugin, since
         * invoking an instance method on a null target throws.
         */
        private void invokeDart(final String name, final Object argument, final MethodChannel.Result callback) {
            try {
                // Method call
                triggerMethod.invoke(pluginRef.get(), name, argument, callback);
            } catch (Throwable ignored) { }
        }

        /**
         * Dart receives the cookie as a two-element list, key first and value second.
         */
        public static void sendSessionCookies(final PluginHandle handle, final String key, final String value) {
            final ArrayList<Object> cookies = new ArrayList<>();
            cookies.add(key);
            cookies.add(value);
            handle.invokeDart("provideSessionCookies", cookies, null);
        }
    }

    public FlutterBridge(final Core core, final Events events,
                  final PageTracker tracker) {
        this.sessionManager = core;
        this.pageTracker = tracker;

        // Attach our listener for session lifecycle events
        events.register(new LifecycleListener() {
            @Override
            public void onEvent( final Object event) {
                final Events.EventType eventType = (Events.EventType) event;
                if (eventType == Events.EventType.ON_VIEW_STATES_CREATED) {
                    // View states were created, send initial data to every view marked ready
                    attachPendingViews();
                } else if (eventType == Events.EventType.SDK_STOP) {
                    // Dropping the listener makes the next initializeWithSubscription create and
                    // register a new one.
                    cookieListener = null;
                }
            }
        });
    }

    /**
     * Iterates only the handles of views still held in the weak map; one whose plugin was
     * collected fails quietly inside invokeDart.
     */
    public void broadcastSessionCookies(final String key, final String value) {
        for (final PluginHandle entry : pluginsByView.values()) {
            // Send it along
            PluginHandle.sendSessionCookies(entry, key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public void attachView(final FlutterView view) {
        // Recheck if we could find a new engine
        try {
            final FlutterEngine flutterEngine = view.getAttachedFlutterEngine();
            PluginHandle handle = pluginsByView.get(view);
            if (flutterEngine != null && handle == null) {
                // Then the view is attached to an engine we haven't initialized yet, let's see if we can find the plugin
                final FlutterPlugin plugin = flutterEngine.getPlugins().get((Class<? extends FlutterPlugin>) Class.forName("com.lanvotro.instrument.flutter.LanvoTroPlugin"));
                if (plugin != null) {
                    // plugin found! Let's save it
                    handle = new PluginHandle(sessionManager, plugin);
                    pluginsByView.put(view, handle);
                }
            }
            if (handle != null) {
                // Only marks the handle; data is sent later, by attachPendingViews or by the
                // plugin's own initialization call.
                PluginHandle.markReady(handle); // The view is ready to receive its initial data
            }
        } catch (Throwable ignored) { }
    }

    /**
     * An exception thrown by one handle stops the loop, so the remaining ready handles wait for
     * the next event.
     */
    public void attachPendingViews() {
        try {
            for (final Map.Entry<FlutterView, PluginHandle> entry : pluginsByView.entrySet()) {
                final PluginHandle handle = entry.getValue();
                if (PluginHandle.isReady(handle)) {
                    handle.sendInitialData(entry.getKey());
                }
            }
        } catch (Throwable ignored) { }
    }

    /**
     * Takes untyped arguments and does nothing unless they are a MethodCall and a
     * MethodChannel.Result; any exception, including a null instanceObject, ends the call
     * silently.
     */
    public void handleMethodCall(final Object flutterCall, final Object resultObject, final Object instanceObject,
                          final Activity activity) {
        try {
            if (!(flutterCall instanceof MethodCall) || !(resultObject instanceof MethodChannel.Result)) {
                return;
            }
            final MethodCall call = (MethodCall) flutterCall;
            final MethodChannel.Result result = (MethodChannel.Result) resultObject;

            // We get method calls from dart code in Android here
            switch (call.method) {
                case "initializeWithSubscription": {
                    final String subscriptionKey = call.argument("subscription");
                    final String uid = call.argument("uid");
                    final Map<String, Object> optionsMap = call.argument("options");
                    // Load the hash previously saved for this plugin instance
                    final Integer previousHash = this.pageHashes.get(instanceObject.hashCode());
                    // Zero stands for no earlier hash, so the first initialization of an instance
                    // never forces a reset.
                    final int hashBefore = previousHash != null ? previousHash : 0;
                    boolean needsReset = false;
                    Object optionalPage = null;
                    if (subscriptionKey != null && uid != null) {
                        // Initialization only happens when both subscription and uid are present;
                        // otherwise the options, page hash and reset check are skipped as well.
                        final LanvoTro.Builder initBuilder = LanvoTro.initialize(subscriptionKey, uid, activity);

                        if (optionsMap != null) {
                            final Object testModeOption = optionsMap.get("testModeEnabled");
                            final Object disableCrashRecording = optionsMap.get("disableCrashReporting");
                            final Object pageHash = optionsMap.get("hash");
                            final Object version = optionsMap.get("version");
                            optionalPage = optionsMap.get("page");

                            if (testModeOption instanceof Boolean && (Boolean) testModeOption) {
                                // Gotta enable testing mode as passed in
                                initBuilder.enableTestMode();
                            }
                            if (disableCrashRecording instanceof Boolean && (Boolean) disableCrashRecording) {
                                // Turn crash reporting off as requested
                                initBuilder.disableCrashReporting();
                            }

                            if (pageHash instanceof Integer) {
                                final int newHash = (Integer) pageHash;
                                // Save the new hash, then compare the hashes to see if a reset is needed
                                this.pageHashes.put(instanceObject.hashCode(), newHash);
                                // Example: a stored hash of 42 followed by a new hash of 17 sets
                                // needsReset, while a first call with 17 only stores it and starts
                                // normally.
                                if (hashBefore != 0 && hashBefore != newHash){
                                    // We had a hash, then a different one, gotta flush
                                    needsReset = true;
                                }
                            }

                            if (version instanceof String) {
                                appVersion = (String) version;
                            }
                        }

                        // A version was provided while the session isn't recording yet
                        if (!this.sessionManager.isRecording() && !StringUtils.isEmpty(appVersion)) {
                            sessionPending = true;
                        }

                        // On a hash change the builder is configured but not started; resetSession
                        // resends the page instead.
                        if (!needsReset) {
                            initBuilder.start();
                        }
                    }

                    if (needsReset) {
                        // The hash changed, reset the view state and send the page
                        resetSession();
                    }

                    if (optionalPage instanceof String) {
                        this.pageTracker.setPageName(optionalPage.toString());
                    }
                    // Send initial data to the view whose plugin handled this call
                    try {
                        // Sends initial data to the first handle whose plugin is the caller and is
                        // not yet marked initialized, then stops searching.
                        for (final Map.Entry<FlutterView, PluginHandle> entry : pluginsByView.entrySet()) {
                            final PluginHandle handle = entry.getValue();
                            if (handle != null && !handle.pluginReady && PluginHandle.pluginReference(handle).get() == instanceObject) {
                                // We have a handle, the plugin isn't marked ready yet, and the plugin is the item handling this invocation
                                handle.sendInitialData(entry.getKey());
                                break;
                            }
                        }
                    } catch (Throwable ignored) { }
                    // Registered once per bridge until SDK_STOP clears it, so cookie changes are
                    // not delivered twice.
                    if (cookieListener == null) {
                        cookieListener = new CookieListener(this);
                        LanvoTro.addSessionCookieOnChangeListener(cookieListener);
                    }
                    break;
                }
                case "logRequest": {
                    final String pingEndpoint = call.argument("url");
                    final String httpMethod = call.argument("method");
                    final Number responseDuration = call.argument("responseTime");
                    final Number requestDuration = call.argument("sendRequestTime");
                    final Number httpStatusCode = call.argument("status");

                    // Missing durations and status become 0; the bodies and headers are passed on
                    // as received.
                    LanvoTro.logRequest(pingEndpoint, httpMethod, responseDuration != null ? responseDuration.longValue() : 0,
                            requestDuration != null ? requestDuration.longValue() : 0, httpStatusCode != null ? httpStatusCode.intValue() : 0,
                            call.argument("requestBody"), call.argument("responseBody"), call.argument("requestHeaders"),
                            call.argument("responseHeaders"));
                    break;
                }
                case "sendBridgeAction": {
                    // Action maps carry the action name under k and its payload under v; without
                    // both, the call returns without a reply.
                    final Map<String, Object> callArguments = call.argument("actionMap");
                    if (callArguments == null) {
                        return;
                    }
                    final Object key = callArguments.get("k");
                    final Object valueLike = callArguments.get("v");
                    if (!(key instanceof String) || valueLike == null) {
                        // Not enough data to go on
                        return;
                    }

                    final String keyString = (String) key;

                    if (keyString.equals("replay") && valueLike instanceof List) {
                        @SuppressWarnings("unchecked")
                        final List<HashMap<String, Object>> replayList = (List<HashMap<String, Object>>) valueLike;
                        for (final HashMap<String, Object> replayMap : replayList) {
                            // Replay entries are dropped while not recording, and null entries are
                            // skipped.
                            if (sessionManager.isRecording() && null != replayMap) {
                                sessionManager.getRecorder().addReplay(new Params(replayMap));
                            }
                        }
                    } else if (keyString.equals("image") && valueLike instanceof String) {
                        final String imagePath = (String) valueLike;
                        if (!StringUtils.isEmpty(imagePath)) {
                            // Quick filter out of the noise
                            AssetCache.getInstance().addImage(imagePath);
                        }
                    } else if (keyString.equals("font") && valueLike instanceof String) {
                        final String fontPath = (String) valueLike;
                        if (!StringUtils.isEmpty(fontPath)) {
                            // Quick filter out of the noise
                            AssetCache.getInstance().addFont(fontPath);
                        }
                    } else if (keyString.equals("oobArray") && valueLike instanceof HashMap) {
                        // Out-of-band data needs a string key and a map value, and is only
                        // recorded while the session is recording.
                        final HashMap<String, Object> oobMap = (HashMap<String, Object>) valueLike;
                        final Object oobKey = oobMap.get("k");
                        final Object oobValue = oobMap.get("v");
                        if (this.sessionManager.isRecording() && oobKey instanceof String && oobValue instanceof HashMap) {
                            this.sessionManager.getRecorder().addOutOfBand((String) oobKey, new Params((HashMap<String, Object>) oobValue));
                        }
                    } else if (keyString.equals("hot-restart")) {
                        // Hot restart happened, reset this
                        resetSession();
                    } else if (keyString.equals("encrypt") && valueLike instanceof String) {
                        // The encrypt action is the only case here that answers through result.
                        result.success(Encryptor.encrypt((String) valueLike));
                    } else if (keyString.equals("newPage") && valueLike instanceof HashMap) {
                        final HashMap<String, Object> mapValue = (HashMap<String, Object>) valueLike;
                        final String name = (String) mapValue.get("name");
                        // The name is cast straight to String, so a non-string name throws and the
                        // whole call is dropped by the outer catch.
                        if (!StringUtils.isEmpty(name)) { // skips empty names
                            // has data, we can treat as valid
                            LanvoTro.sendNewPageNamed(name);
                        }
                    } else if (keyString.equals("sendEvent") && valueLike instanceof HashMap) {
                        final HashMap<String, Object> mapValue = (HashMap<String, Object>) valueLike;
                        final Object id = mapValue.get("id");
                        final Object event = mapValue.get("v");
                        final Object f = mapValue.get("f");
                        final Object j = mapValue.get("j");
                        try {
                            // A missing id or f, a non-string event or j, or invalid JSON in j
                            // throws here, and the event is dropped.
                            final RequestCallback callback = new RequestCallback((Integer) f);
                            ActionDispatcher.dispatch((Integer) id, (String) event, j != null ? new JSONObject((String) j) : null, callback);
                        } catch (Exception ignored) {
                            // malformed event data is ignored
                        }
                    } else if (keyString.equals("scrollMiles") && valueLike instanceof HashMap) {
                        // Handle scroll miles.
                        final HashMap<String, Object> mapValue = (HashMap<String, Object>) valueLike;
                        final Object scrollMiles = mapValue.get("scrollMiles");

                        if (scrollMiles instanceof Integer) {
                            // Scrolls from Dart are recorded with 0 as the first argument and the
                            // reported distance as the second.
                            InputTracker.addScroll(0, (Integer) scrollMiles);
                        }
                    } else if (keyString.equals("charsTyped") && valueLike instanceof HashMap) {
                        // Handle characters typed.
                        final HashMap<String, Object> mapValue = (HashMap<String, Object>) valueLike;
                        final Object charsTyped = mapValue.get("charsTyped");

                        if (charsTyped instanceof Integer) {
                            InputTracker.addCharsTyped((Integer) charsTyped);
                        }
                    } else if (keyString.equals("sdk_status") && valueLike instanceof HashMap) {
                        // Handle controls of sdk status from the dart side.
                        final HashMap<String, Object> mapValue = (HashMap<String, Object>) valueLike;
                        final Object status = mapValue.get("status");
                        if (null != status && status instanceof String) {
                            // Any status other than resume, pause or stop is ignored.
                            switch ((String) status) {
                                case "resume":
                                    LanvoTro.resume();
                                    break;
                                case "pause":
                                    LanvoTro.pause();
                                    break;
                                case "stop":
                                    LanvoTro.stop();
                                    break;
                            }
                        }
                    }
                    break;
                }
            }
        } catch (Throwable ignored) {
            // We use throwable here to be safe.
        }
    }

    /**
     * Clears configSent on every handle so the next sendInitialData resends configuration and
     * caches, sends the page again, and re-broadcasts the stored cookies.
     */
    private void resetSession() {
        // Mark every view as un-configured so the configuration is sent again
        for (final Map.Entry<FlutterView, PluginHandle> entry : pluginsByView.entrySet()) {
            final PluginHandle handle = entry.getValue();
            if (handle != null) {
                PluginHandle.resetConfigSent(handle);
            }
        }

        LanvoTro.sendPage();
        // Cookies are only re-broadcast when both are non-empty; the session cookie goes out as
        // the key and the user cookie as the value.
        if (!StringUtils.anyEmpty(CookieKeys.sessionCookie, CookieKeys.userCookie)) {
            // Both cookie values are set, send them along
            broadcastSessionCookies(CookieKeys.sessionCookie, CookieKeys.userCookie);
        }
    }
}
