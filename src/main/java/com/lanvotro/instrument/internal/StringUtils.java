/*
 * Static helpers: checks for empty values, the resource name of a view's id, the device name, a
 * permission check, stack trace text, UTF-8 bytes and file text. Where they handle missing or bad
 * input, they answer with null, false or an empty value instead of throwing.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Small text helpers of the session-capture SDK. */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isBlank(String value) {
        // Blank also covers text of only whitespace, so "  " is blank but not empty.
        return value == null || value.trim().isEmpty();
    }

    /** True when any of the given values is null or empty. */
    public static boolean anyEmpty(String... values) {
        // A null array counts as holding an empty value, while an empty array gives false.
        if (values == null) {
            return true;
        }
        for (String value : values) {
            if (isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    /** The resource entry name of the view's id, or null when it has none. */
    public static String getViewId(View view) {
        int id = view.getId();
        // A view without an id has no resource name to look up; an id that isn't a resource fails
        // the lookup below and also yields null.
        if (id == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Leaves out the maker when the model already starts with it, so maker "Xa" and model "Xa
        // 1" give "Xa 1". The test is case-sensitive, and a null part prints as "null".
        if (model != null && manufacturer != null && model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && permission != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String formatStackTrace(StackTraceElement[] trace) {
        StringBuilder builder = new StringBuilder();
        if (trace != null) {
            for (StackTraceElement element : trace) {
                builder.append("\tat ").append(element).append('\n');
            }
        }
        return builder.toString();
    }

    public static byte[] toBytes(String value) {
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }

    /** The file's text, or null when it cannot be read. */
    public static String readText(File file) {
        // Directories and missing files give null without an attempt to read.
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
