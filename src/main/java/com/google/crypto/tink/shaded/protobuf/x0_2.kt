package com.google.crypto.tink.shaded.protobuf

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.flow.StateFlow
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
    fun e(first: kotlin.Any?, second: kotlin.Any?): String = "$first$second"

    /** The two values joined. */
    @JvmStatic
    fun B(first: kotlin.Any?, second: kotlin.Any?): String = "$first$second"

    /** The three values joined. */
    @JvmStatic
    fun f(first: kotlin.Any?, second: kotlin.Any?, third: kotlin.Any?): String = "$first$second$third"

    /** The five values joined. */
    @JvmStatic
    fun g(first: kotlin.Any?, second: kotlin.Any?, third: kotlin.Any?, fourth: kotlin.Any?, fifth: kotlin.Any?): String =
        "$first$second$third$fourth$fifth"

    /** The builder with the two values added, as a string. */
    @JvmStatic
    fun i(builder: StringBuilder, first: kotlin.Any?, second: kotlin.Any?): String =
        builder.append(first).append(second).toString()

    /** A builder that starts with the value. */
    @JvmStatic
    fun j(first: kotlin.Any?): StringBuilder = StringBuilder().append(first)

    /** A builder that starts with the two values. */
    @JvmStatic
    fun m(first: kotlin.Any?, second: kotlin.Any?): StringBuilder = StringBuilder().append(first).append(second)

    /** A builder that starts with the three values. */
    @JvmStatic
    fun n(first: kotlin.Any?, second: kotlin.Any?, third: kotlin.Any?): StringBuilder =
        StringBuilder().append(first).append(second).append(third)

    /** A builder that starts with the five values. */
    @JvmStatic
    fun l(first: kotlin.Any?, second: kotlin.Any?, third: kotlin.Any?, fourth: kotlin.Any?, fifth: kotlin.Any?): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

    /** A builder that starts with the five values. */
    @JvmStatic
    fun o(first: kotlin.Any?, second: kotlin.Any?, third: kotlin.Any?, fourth: kotlin.Any?, fifth: kotlin.Any?): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

    // ---- hashing ----

    /** One step of a generated hashCode: the hash so far times [multiplier], plus the value's hash. */
    @JvmStatic
    fun c(value: kotlin.Any?, hash: Int, multiplier: Int): Int = hash * multiplier + (value?.hashCode() ?: 0)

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

    // ---- compose ----

    /**
     * The current value of a state flow, as compose state, read in [composer] by code that passes
     * its composer itself.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> p(flow: StateFlow<T>, composer: Composer): State<T> {
        val content: @Composable () -> State<T> = { flow.collectAsState() }
        return (content as Function2<Composer, Int, State<T>>).invoke(composer, 0)
    }

    /**
     * Emits the modifier content of a layout node being built ([materializer] with the node's
     * updater), then opens the replaceable group [groupKey] of its children.
     */
    @JvmStatic
    fun v(
        composer: Composer,
        changed: Int,
        materializer: Function3<Nothing, Composer, Int, Unit>,
        groupComposer: Composer,
        groupKey: Int,
    ) {
        // The updater is a value class around the composer; the lambda takes it boxed.
        val updater: kotlin.Any? = Class.forName("androidx.compose.runtime.SkippableUpdater")
            .getDeclaredMethod("box-impl", Composer::class.java)
            .invoke(null, composer)
        @Suppress("UNCHECKED_CAST")
        (materializer as Function3<kotlin.Any?, Composer, Int, Unit>).invoke(updater, groupComposer, changed)
        groupComposer.startReplaceableGroup(groupKey)
    }

    // ---- maps ----

    /**
     * The writer that copies [source]'s entries into the map it is given (an event's [targetName]
     * properties); [sourceName], [owner] and [flags] only describe where the entries come from.
     */
    @JvmStatic
    fun t(source: Map<String, *>, sourceName: String, owner: kotlin.Any?, flags: Int, targetName: String): (MutableMap<String, *>) -> Unit =
        { target ->
            @Suppress("UNCHECKED_CAST")
            (target as MutableMap<String, kotlin.Any?>).putAll(source)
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

    // ---- lazy values ----

    /**
     * The lazy value [id] stands for: 5 the clock the request headers are stamped with. Other ids
     * hold no value.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> q(id: Int): Lazy<T> = lazy {
        when (id) {
            5 -> app.cache.BiClock()
            else -> null
        } as T
    }
}
