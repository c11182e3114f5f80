/*
 * Logs request and response messages for conformance testing when AppSDKConfig enables it, and
 * gives each request an id built from its module, its tag and a sequence number. init must run to
 * read the conformanceTestEnabled flag. Until then enabled is false, so every method returns early
 * and the request loggers return null. Byte payloads are logged as URL-safe Base64 without padding
 * or line wrapping, and authenticator command codes are named through commandNames.
 */
package com.dorrotro.android.client.utils;

import android.content.Context;
import android.util.Base64;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ConformanceTest {

    /**
     * Maps command codes to names. The raw map's keys are boxed Short, so a lookup must pass a
     * short, as logAuthnrRequest does; an int key would never match.
     */
    public final static HashMap commandNames = new HashMap();
    /**
     * Seeded with the current time in milliseconds; incrementAndGet gives each formatted id a
     * distinct number even across threads.
     */
    public static final AtomicLong sequence;

    public static boolean enabled;

    public static enum Module {
        Uaf,
        Asm,
        Authnr
    }

    public static enum MessageType {
        Req,
        Resp
    }

    static {
        commandNames.put((short) 13313, "GetInfo");
        commandNames.put((short) 13314, "Register");
        commandNames.put((short) 13315, "Sign");
        commandNames.put((short) 13316, "Deregister");
        commandNames.put((short) 13318, "Settings");
        commandNames.put((short) 13319, "Manage");
        commandNames.put((short) 13320, "AddAuthnr");
        sequence = new AtomicLong(System.currentTimeMillis());
    }

    public static void logResponse(String tag, String msg) {
        if (!enabled) {
            return;
        }

        final String message = String.format("", "ConformanceTest", tag, MessageType.Resp);

        Logger.v(message, msg);
    }

    public static void logResponse(String tag, byte[] msg) {
        logResponse(tag, Base64.encodeToString(msg, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE));
    }

    public static String formatId(Module module, String id) {
        // Each call advances sequence, so the first id after class loading uses the start time
        // plus one.
        return String.format("", module, id, sequence.incrementAndGet());
    }

    public static void init(Context ctx) {
        enabled = AppSDKConfig.getInstance(ctx).get(AppSDKConfig.Key.conformanceTestEnabled).getAsBoolean();
    }

    public static String logAsmRequest(String tag, String msg) {
        if (!enabled) {
            return null;
        }

        final String id = formatId(Module.Asm, tag);
        final String message = String.format("", "ConformanceTest", id, MessageType.Req);
        Logger.v(message, msg);
        return id;
    }

    public static String logAuthnrRequest(short cmd, byte[] msg) {
        if (!enabled) {
            return null;
        }

        String tag = (String) commandNames.get(cmd);
        // An unknown command code falls back to a tag formatted from the numeric code itself.
        if (tag == null) {
            tag = String.format("", cmd);
        }

        final String id = formatId(Module.Authnr, tag);
        final String message = String.format("", "ConformanceTest", id, MessageType.Req);
        Logger.v(message, Base64.encodeToString(msg, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE));
        return id;
    }

    public static String logUafRequest(String tag, String msg) {
        if (!enabled) {
            return null;
        }

        final String id = formatId(Module.Uaf, tag);
        final String message = String.format("", "ConformanceTest", id, MessageType.Req);
        Logger.v(message, msg);
        return id;
    }
}
