package com.google.crypto.tink.shaded.protobuf

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

/**
 * Shared helpers: joining texts and starting string builders, the hash step of generated
 * hashCode methods, the spoken description of a view, and the types of generic responses.
 */
object x0_2 {

    // ---- texts ----

    /** The two values joined. */
    @JvmStatic
    fun e(first: Any?, second: Any?): String = "$first$second"

    /** The two values joined. */
    @JvmStatic
    fun B(first: Any?, second: Any?): String = "$first$second"

    /** The three values joined. */
    @JvmStatic
    fun f(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    /** The five values joined. */
    @JvmStatic
    fun g(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): String =
        "$first$second$third$fourth$fifth"

    /** The builder with the two values added, as a string. */
    @JvmStatic
    fun i(builder: StringBuilder, first: Any?, second: Any?): String =
        builder.append(first).append(second).toString()

    /** A builder that starts with the value. */
    @JvmStatic
    fun j(first: Any?): StringBuilder = StringBuilder().append(first)

    /** A builder that starts with the two values. */
    @JvmStatic
    fun m(first: Any?, second: Any?): StringBuilder = StringBuilder().append(first).append(second)

    /** A builder that starts with the three values. */
    @JvmStatic
    fun n(first: Any?, second: Any?, third: Any?): StringBuilder =
        StringBuilder().append(first).append(second).append(third)

    /** A builder that starts with the five values. */
    @JvmStatic
    fun l(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

    /** A builder that starts with the five values. */
    @JvmStatic
    fun o(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

    // ---- hashing ----

    /** One step of a generated hashCode: the hash so far times [multiplier], plus the value's hash. */
    @JvmStatic
    fun c(value: Any?, hash: Int, multiplier: Int): Int = hash * multiplier + (value?.hashCode() ?: 0)

    // ---- accessibility ----

    /**
     * Makes accessibility services read [text] (followed by [suffix], if any) for the view; with
     * [isButton] the view is announced as a button.
     */
    @JvmStatic
    fun x(isButton: Boolean, text: CharSequence?, suffix: String?, view: View) {
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription = if (suffix == null) text else "$text$suffix"
                    if (isButton) {
                        info.className = Button::class.java.name
                    }
                }
            },
        )
    }

    // ---- types ----

    /** The type outer<inner>. */
    @JvmStatic
    fun r(inner: Class<*>, projections: KTypeProjection.Companion, outer: Class<*>): KType =
        Reflection.typeOf(outer, projections.invariant(Reflection.typeOf(inner)))

    /** The type outer<middle<inner>>. */
    @JvmStatic
    fun s(inner: Class<*>, projections: KTypeProjection.Companion, middle: Class<*>, outer: Class<*>): KType =
        Reflection.typeOf(outer, projections.invariant(Reflection.typeOf(middle, projections.invariant(Reflection.typeOf(inner)))))
}
