package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Locale;

/**
 * Shared helpers: the lifecycle check of permission states, the hex form of bytes, and
 * lower-casing that does not depend on the locale.
 */
public final class x8_2 {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private x8_2() {
    }

    /**
     * Permission states' lifecycle check (compiled-call form): each time the screen's lifecycle
     * reaches the event (ON_RESUME when none is given), every state in the list (a Runnable) reads its
     * permission's status again. The observer is removed when the effect leaves.
     */
    public static void a(final java.util.List<?> states, androidx.lifecycle.Lifecycle.Event event,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        final androidx.lifecycle.Lifecycle.Event refreshOn = (defaults & 2) != 0 || event == null
                ? androidx.lifecycle.Lifecycle.Event.ON_RESUME : event;
        final androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) composer.consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        kotlin.jvm.functions.Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult> effect = scope -> {
            final androidx.lifecycle.LifecycleEventObserver observer = (source, e) -> {
                if (e == refreshOn) {
                    for (Object state : states) {
                        ((Runnable) state).run();
                    }
                }
            };
            owner.getLifecycle().addObserver(observer);
            return () -> owner.getLifecycle().removeObserver(observer);
        };
        k1.p0_2.c(states, effect, composer);
    }

    /** The bytes as lower-case hex digits, two per byte. */
    public static String f(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
        }
        return builder.toString();
    }

    /** The text in lower case, the same in every locale. */
    public static String p(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
