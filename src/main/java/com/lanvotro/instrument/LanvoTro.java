package com.lanvotro.instrument;

import android.app.Activity;
import android.app.Application;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The session-capture SDK's entry point: a session is configured with {@link #initialize} and
 * started with {@link Builder#start()}; it can then be paused, resumed and stopped. Nothing is
 * sent anywhere: pages and captured requests are only kept as the session's last values.
 */
public final class LanvoTro {

    /** Where the SDK stands. */
    public enum State { Uninitialized, Initialized, Running, Paused, Stopped }

    private static volatile State currentState = State.Uninitialized;
    private static volatile Builder currentBuilder;
    private static volatile Pattern apiCaptureUrlPattern;
    private static volatile String currentPageName;
    private static volatile String lastCapturedUrl;

    private LanvoTro() {
    }

    /** The options of a session, set before {@link #start()}. */
    public static final class Builder {
        public WeakReference<Application> application;
        public WeakReference<Activity> activity;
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

        Builder(String subscriptionName, String uid) {
            this.subscriptionName = subscriptionName;
            this.uid = uid;
        }

        public Builder withBrowserName(String browserName) {
            this.browserName = browserName;
            return this;
        }

        public Builder enableTestMode() {
            testMode = true;
            return this;
        }

        public Builder disableCrashReporting() {
            disableCrashReporting = true;
            return this;
        }

        /** Starts the session with these options; a running session keeps running. */
        public void start() {
            synchronized (LanvoTro.class) {
                currentBuilder = this;
                currentState = State.Running;
            }
        }
    }

    /** Configures a session for [application]; it starts with {@link Builder#start()}. */
    public static Builder initialize(String subscriptionName, String uid, Application application) {
        Builder builder = new Builder(subscriptionName, uid);
        builder.application = new WeakReference<>(application);
        markInitialized();
        return builder;
    }

    /** The same for an activity; the session keeps its application. */
    public static Builder initialize(String subscriptionName, String uid, Activity activity) {
        Builder builder = new Builder(subscriptionName, uid);
        builder.activity = new WeakReference<>(activity);
        builder.application = new WeakReference<>(activity != null ? activity.getApplication() : null);
        markInitialized();
        return builder;
    }

    private static synchronized void markInitialized() {
        if (currentState == State.Uninitialized) {
            currentState = State.Initialized;
        }
    }

    public static State getCurrentState() {
        return currentState;
    }


    /** Only requests whose URL matches [regex] are captured by the interceptor. */
    public static void setAPICaptureURLRegex(String regex) {
        apiCaptureUrlPattern = regex == null ? null : Pattern.compile(regex);
    }

    /** Passes every request on; while a session runs, a matching request's URL is kept. */
    public static Interceptor getOkHttp3Interceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                String url = chain.request().url().toString();
                Pattern pattern = apiCaptureUrlPattern;
                if (currentState == State.Running && pattern != null && pattern.matcher(url).matches()) {
                    lastCapturedUrl = url;
                }
                return chain.proceed(chain.request());
            }
        };
    }


    /** A new page named [name] is shown. */
    public static void sendNewPageNamed(String name) {
        if (currentState == State.Running) {
            currentPageName = name;
        }
    }


    public static synchronized void pause() {
        if (currentState == State.Running) {
            currentState = State.Paused;
        }
    }

    public static synchronized void resume() {
        if (currentState == State.Paused) {
            currentState = State.Running;
        }
    }

    public static synchronized void stop() {
        if (currentState != State.Uninitialized) {
            currentState = State.Stopped;
        }
    }
}
