/*
 * A static log front. Each of v, d, i, w and e maps to an android.util.Log priority and goes
 * through log. Depending on whether a Throwable was given, log calls the three- or four-argument
 * println of the installed ILogger. That receiver is kept in a volatile static, so a setLogger
 * call on one thread is seen by later log calls on other threads.
 */
package com.dorrotro.android.client.utils;

import android.util.Log;

/**
 * The SDK's log front: every line goes to the installed {@link ILogger}, by default the platform
 * log.
 */
public final class Logger {

    /** Receives the SDK's log lines. */
    public interface ILogger {
        void println(int priority, String tag, String msg);

        void println(int priority, String tag, String msg, Throwable tr);
    }

    /** Writes to android.util.Log. */
    public static final class DefaultLogger implements ILogger {
        @Override
        public void println(int priority, String tag, String msg) {
            // String.valueOf writes a null message as the text "null" instead of handing null to
            // Log.println.
            Log.println(priority, tag, String.valueOf(msg));
        }

        @Override
        public void println(int priority, String tag, String msg, Throwable tr) {
            // The stack trace goes on a new line after the message; string concatenation turns a
            // null msg into "null".
            Log.println(priority, tag, msg + '\n' + Log.getStackTraceString(tr));
        }
    }

    private static volatile ILogger logger = new DefaultLogger();

    private Logger() {
    }

    /** Installs the receiver of later lines; null restores the platform log. */
    public static void setLogger(ILogger newLogger) {
        // A null argument is replaced by a new DefaultLogger, so logger is never null and log
        // needs no check.
        logger = newLogger != null ? newLogger : new DefaultLogger();
    }

    private static void log(int priority, String tag, String msg, Throwable tr) {
        // Calls without a Throwable use the shorter println, so an ILogger never receives a null
        // tr from this class.
        if (tr == null) {
            logger.println(priority, tag, msg);
        } else {
            logger.println(priority, tag, msg, tr);
        }
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void v(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE, tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }
}
