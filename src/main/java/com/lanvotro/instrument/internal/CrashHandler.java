/*
 * Records uncaught crashes for the instrumentation core and passes each one on to the app's
 * existing default handler. loadSession reads the record left by the previous crash into
 * sessionInfo and applies handler settings from a JSON config. install honours setHandler, so the
 * config must be loaded first to take effect, and needsFlush relies on the sessionInfo that
 * loadSession creates. On a crash, uncaughtException builds a description and a full trace, sends
 * finish events, stores a JSON record under a subscription-specific cookie key and hands the
 * throwable to the previous handler. With waitFlush on, it first polls the flushed flag, which the
 * FlushCallback returned by getReporter sets when its result arrives.
 */
package com.lanvotro.instrument.internal;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Core provider;
    public final String userIdKey = "user_id";
    public final String sessionIdKey = "session_id";
    public final String qmVersionKey = "qm_version";
    public final String appVersionKey = "app_version";

    /**
     * Key under which uncaughtException writes the SDK-crash flag and from which loadSession reads
     * it back.
     */
    public final String emptyKey = "";
    public final String offlineKey = "offline";
    public final String traceKey = "trace";
    public final String descKey = "desc";

    /**
     * The default handler that was in place before install; uncaughtException delegates to it on
     * every path.
     */
    public Thread.UncaughtExceptionHandler previousHandler;
    public SessionInfo sessionInfo;
    /**
     * These settings start at their defaults and are replaced by loadSession only when it receives
     * a non-null config.
     */
    public boolean setHandler = true;
    public boolean useStartCriteria = true;
    public boolean qmVersionCriteria;
    public boolean waitFlush;
    public List<String> notContainsList;
    /**
     * Guards install so that repeated calls on this instance do not overwrite previousHandler.
     */
    public boolean handlerInstalled;
    public FlushCallback reporter;
    /**
     * Set by FlushCallback.onResult, possibly on another thread, and polled by uncaughtException
     * while it waits.
     */
    public boolean flushed;

    public static final class SessionInfo {
        public String userId, sessionId, qmVersion, appVersion;
        public boolean sdkCrash;
        public boolean offline;
    }

    public CrashHandler(final Core provider) {
        this.provider = provider;
    }

    public final void install() {

        // Setting handler || Existing Handler || installed already
        if (this.setHandler) {
            final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            // Installs only when some default handler already exists and is not a CrashHandler,
            // and only once per instance; with no default handler present, nothing is installed.
            if (!(defaultExceptionHandler instanceof CrashHandler)
                    && defaultExceptionHandler != null
                    && !handlerInstalled) {
                this.handlerInstalled = true;
                this.previousHandler = defaultExceptionHandler;
                Thread.setDefaultUncaughtExceptionHandler(this);
            }
        }
    }

    public final void loadSession(final JSONObject json) {

        // Restore the crash record stored by the previous session
        try {
            // Starting from an empty object means a missing or empty stored record yields empty
            // strings and false flags from the opt calls below.
            JSONObject sessionCookieJson = new JSONObject();
            final String sessionCookieKey = BuildFlags.getCookieKey(this.provider.getMetricsCore().getSubscriptionName());
            final String cookieString = StringUtils.readString(sessionCookieKey);
            if (!StringUtils.isEmpty(cookieString))
                sessionCookieJson = new JSONObject(cookieString);

            // If reading or parsing the stored record throws, the catch leaves sessionInfo
            // unchanged, and it is null before the first successful load.
            this.sessionInfo = new SessionInfo();
            this.sessionInfo.userId = sessionCookieJson.optString(this.userIdKey);
            this.sessionInfo.sessionId = sessionCookieJson.optString(this.sessionIdKey);
            this.sessionInfo.qmVersion = sessionCookieJson.optString(this.qmVersionKey);
            this.sessionInfo.appVersion = sessionCookieJson.optString(this.appVersionKey);
            this.sessionInfo.sdkCrash = sessionCookieJson.optBoolean(this.emptyKey);
            this.sessionInfo.offline = sessionCookieJson.optBoolean(this.offlineKey);

        } catch (Exception e) {
        }

        if (json != null) {
            this.setHandler = json.optBoolean("set_handler", true);
            this.useStartCriteria = json.optBoolean("use_start_criteria", true);
            this.qmVersionCriteria = json.optBoolean("qm_version_criteria", false);
            this.waitFlush = json.optBoolean("wait_flush", false);
            this.notContainsList = JsonUtils.getStringList(json, "not_contains");
        }
    }

    // True unless start criteria apply and the stored SDK crash matches the current versions
    public final boolean needsFlush() {

        // A flush is needed when start criteria are off or the last crash was not flagged as an
        // SDK crash. Otherwise it is needed only if versions changed: for example, a stored qm
        // version equal to the current one, qmVersionCriteria false and a differing app version
        // gives true.
        if (this.useStartCriteria == false || !this.sessionInfo.sdkCrash) {
            return true;
        }

        boolean needsUpdate;
        final DeviceInfo deviceInfo = this.provider.getDeviceInfo();
        needsUpdate = !deviceInfo.getQmVersion().equals(this.sessionInfo.qmVersion);
        // When qmVersionCriteria is set, only the qm version is compared, so a change in app
        // version alone does not require a flush.
        if (!needsUpdate && !this.qmVersionCriteria) {
            needsUpdate = !deviceInfo.getAppVersion()
                    .equals(this.sessionInfo.appVersion);
        }

        return needsUpdate;
    }

    public final FlushCallback getReporter() {
        return reporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {

        boolean waitForFlush = false;
        try {

            // Nothing is recorded while the core is disabled or before a session id exists; the
            // throwable still reaches the previous handler.
            if (this.provider.isEnabled()
                    && !StringUtils.isEmpty(CookieKeys.sessionId)) {
                final MetricsCore trk = this.provider.getMetricsCore();

                // Crash Packaging Setup
                String trace;
                // description holds only the throwable and its top frame, while trace holds the
                // whole stack; a throwable with an empty stack trace throws here, and the outer
                // catch then skips recording.
                String description = throwable + "\n" + throwable.getStackTrace()[0];
                trace = throwable + "\n" + Arrays.toString(throwable.getStackTrace());

                // SDK crash: the trace names the SDK package and none of the excluded entries
                boolean ns = trace.contains("com.lanvotro.instrument");
                boolean addException = false;
                if (ns) {
                    addException = true;
                    // Any configured substring found in the trace clears the SDK-crash flag, and
                    // the first match ends the scan.
                    for (String notContains : this.notContainsList) {
                        if (trace.contains(notContains)) {
                            addException = false;
                            break;
                        }
                    }
                }

                if (addException)
                    description = description + "";

                // A fresh callback is created before finish events are sent, so getReporter hands
                // out one tied to this crash.
                this.reporter = new FlushCallback();
                trk.sendFinishEvents(description, trace);

                try {
                    final DeviceInfo deviceInfo = this.provider.getDeviceInfo();
                    final String sessionCookieKey = BuildFlags.getCookieKey(this.provider.getMetricsCore().getSubscriptionName());

                    // On the next launch, loadSession reads back the ids, versions, SDK-crash flag
                    // and offline flag from this record; a failure while writing it is ignored, so
                    // delegation still happens.
                    final JSONObject sessionCookie = new JSONObject();
                    sessionCookie.put(this.userIdKey, CookieKeys.userId);
                    sessionCookie.put(this.sessionIdKey, CookieKeys.sessionId);
                    sessionCookie.put(this.qmVersionKey, deviceInfo.getQmVersion());
                    sessionCookie.put(this.appVersionKey, deviceInfo.getAppVersion());
                    sessionCookie.put(this.emptyKey, addException);
                    sessionCookie.put(this.traceKey, trace);
                    sessionCookie.put(this.descKey, description);
                    if (BuildFlags.offline)
                        sessionCookie.put(this.offlineKey, true);

                    final String data = sessionCookie.toString();
                    StringUtils.writeString(sessionCookieKey, data, this.provider.getContext());
                } catch (Exception ignored) {
                }

                // Waiting is enabled only when recording got this far; any earlier throw leaves
                // waitForFlush false.
                waitForFlush = this.waitFlush;
            }
        } catch (Throwable ignored) {
        }

        if (!waitForFlush) {
            this.previousHandler.uncaughtException(thread, throwable);
            return;
        }

        try {
            int i = 0;
            // Polls at most 30 times at 100 ms, so the previous handler is reached after about 3
            // seconds at most, and sooner once flushed is set.
            while (!this.flushed && i++ < 30) {
                Thread.sleep(100);
            }
            this.previousHandler.uncaughtException(thread, throwable);
        } catch (Throwable e) {
            try {
                this.previousHandler.uncaughtException(thread, throwable);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * The result's type and value are ignored; any result, including null, marks the crash data as
     * flushed.
     */
    public final class FlushCallback<T> implements Callback<T> {

        @Override
        public final void onResult(final T result) {
            CrashHandler.this.flushed = true;
        }
    }
}
