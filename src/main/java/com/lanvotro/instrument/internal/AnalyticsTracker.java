package com.lanvotro.instrument.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import bootstrap.KeyProvider;
import app.reflect.SeedGenerator;
import app.reflect.Util;

public final class AnalyticsTracker {
    public final Agent host;
    public Watchdog watchdog;
    public volatile int activeToken;
    public ActivityManager activityManager;

    public AnalyticsTracker(Agent host) {
        this.host = host;
        try {
            Context context = host.getContext();
            String serviceName = CodecUtil.decodeWithShift("LM]Q]OY]", (short) (SeedGenerator.getSeedInt() ^ 0xfffff398), (short) (SeedGenerator.getSeedInt() ^ 0xffffae45));
            // Decode the name of the class that provides the system service lookup
            short key = (short) (SeedGenerator.getSeedInt() ^ 0xfffff948);
            String encoded = "&4+:83/y0==D6@G\u0002w%%,\u001e2/";
            int[] codes = new int[encoded.length()];
            CharCursor cursor = new CharCursor(encoded);
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CodecStep step = CodecStep.of(ch);
                codes[count] = step.fromCode((key ^ count) + step.toCode(ch));
                count++;
            }
            String className = new String(codes, 0, count);
            Class<?> cls = Class.forName(className);
            Method method = cls.getMethod(Util.decodeKeyed("\\0\rHGc\u0005.Z1E0dM_D", (short) (KeyProvider.getKey() ^ 0xffffe953)), Class.forName(Util.decodeText("h^r\\(eYe]#GgdZ^V", (short) (KeyProvider.getKey() ^ 0xffff9ece))));
            method.setAccessible(true);
            try {
                this.activityManager = (ActivityManager) method.invoke(context, serviceName);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Exception ignored) {
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Watchdog extends Thread {
        public final AnalyticsTracker owner;
        public final Agent host;
        public volatile long lastTick = -1L;
        public volatile boolean stopped = false;
        public int intervalSec = 3;
        public boolean mainThreadOnly = true;
        public boolean reported;
        public boolean errorReported;
        public long errorStart;
        public int token = 0;

        public Watchdog(Config2 config, AnalyticsTracker owner, Agent host) {
            this.owner = owner;
            this.host = host;
            JSONObject cfg = config.optJSONObject("fui");
            if (cfg != null) {
                intervalSec = cfg.optInt("interval_sec", intervalSec);
                mainThreadOnly = cfg.optBoolean("main", mainThreadOnly);
            }

        }

        public final Runnable tickTask = () -> lastTick = System.currentTimeMillis();

        // Posts a tick to the main thread each interval and reports when it was not handled in time
        @Override
        public final void run() {
            super.run();
            try {
                token = hashCode();
                owner.activeToken = token;
                if (intervalSec < 2) stopped = true;
                long prevTick = 0;
                while (!DebugFlags.isDisabled() && !stopped && owner.activeToken == token) {
                    MainThreadPoster.post(tickTask);
                    boolean recentErrorFlag = errorStart != 0 && ((!errorReported && System.currentTimeMillis() - errorStart < 10000));
                    if (errorStart != 0 && !recentErrorFlag) errorStart = 0;
                    if (owner.activityManager != null) {
                        List<ActivityManager.ProcessErrorStateInfo> errors = owner.activityManager.getProcessesInErrorState();
                        boolean notResponding = false;
                        if (errors != null) {
                            for (ActivityManager.ProcessErrorStateInfo info : errors) {
                                if (info.condition == android.app.ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.pid == android.os.Process.myPid()) {
                                    boolean attached = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
                                    if (!errorReported && !attached) {
                                        errorReported = true;
                                        Logger2.log(-52, info.tag, null);
                                    }
                                    notResponding = true;
                                    break;
                                }
                            }
                        }
                        if (!notResponding) {
                            errorReported = false;
                        }
                    }

                    if (prevTick != 0) {
                        Thread.sleep((recentErrorFlag ? 1 : intervalSec) * 1000);
                    }
                    if (lastTick == prevTick) {
                        boolean attached = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
                        if (!reported && !recentErrorFlag && !attached) {
                            errorStart = System.currentTimeMillis();
                            String stackTrace = mainThreadOnly ? StringUtils.formatStackTrace(Looper.getMainLooper().getThread().getStackTrace()) : "";
                            Logger2.log(-19, stackTrace, null);
                            if (host.isActive()) host.getSession().queue.flush();
                            reported = true;
                        }
                    } else if (reported) reported = false;
                    prevTick = lastTick;
                }
            } catch (Exception ignored) {    }
        }

        public static void requestStop(Watchdog instance) {
            instance.stopped = true;
        }
    }

    public final void start() {
        if (watchdog != null) Watchdog.requestStop(watchdog);
        if (host.isAnrMonitorEnabled()) {
            watchdog = new Watchdog(host.getConfig(), this, host);
            watchdog.start();
        }
    }

    public final void stop() {
        if (watchdog != null) Watchdog.requestStop(watchdog);
    }
}
