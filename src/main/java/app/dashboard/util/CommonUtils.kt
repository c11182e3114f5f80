/*
 * Collects unrelated top-level helpers. They cover bundle key checks, lazily created values,
 * FieldDescriptor building from a PropertySource, small Int and string combinations, Compose group
 * and change tracking, Kotlin reflection properties, and Ktor body type info. The file-level
 * Suppress and OptIn annotations let it reach internal members, including Ktor's typeInfoImpl and
 * ComposerImpl. Most helpers only forward to other calls, so their ordering and side effects are
 * what matter.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.dashboard.util

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.compose.runtime.ComposerImpl
import androidx.recyclerview.widget.RecyclerView
import accessibility.showMessage
import app.config2.ModuleProvider as IndexedInitializer
import androidx.compose.runtime.SkippableUpdater
import app.dispatch2.PropertySource
import app.encoding.FieldDescriptor
import app.holder.FieldDescriptorBuilder
import app.home.ProviderFactory
import app.logging.Logger2
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import app.session2.SessionManager as AccountProvider
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.v4_2
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import s1.q_2
import java.lang.reflect.Type
import io.ktor.util.reflect.typeInfoImpl

fun containsBundleKey(bundle: Bundle?, paramName: String, valueClass: Class<*>, key: String): Boolean {
    // Throws when bundle is null and names paramName in the message, so the !! on the next line
    // can no longer fail.
    Intrinsics.checkNotNullParameter(bundle, paramName)
    // The class loader is set before containsKey, which can unparcel the bundle, so parcelled
    // values of valueClass are read with that class's loader.
    bundle!!.classLoader = valueClass.classLoader
    return bundle.containsKey(key)
}

/**
 * Each call returns a new Lazy whose initializer runs at most once, on the first access of value,
 * under the default synchronized mode.
 */
fun createLazy(index: Int): Lazy<Any?> =
    lazy(IndexedInitializer(index))

fun PropertySource.buildFromKey(builder: FieldDescriptorBuilder): FieldDescriptor {
    // Mutates the builder passed in, so the added property stays in it if the caller reuses that
    // builder.
    builder.withProperty(this.keyProperty())
    return builder.build()
}

fun hashOf3(value: Int, first: Int, second: Int) =
    v4_2.p(value) + first + second

fun hashOf4(value: Int, first: Int, second: Int, third: Int) =
    v4_2.p(value) + first + second + third

/**
 * For an empty list, whose hashCode is 1, emptyList<Any>().hashCombine(2, 31) gives (2 + 1) * 31 =
 * 93. Int overflow wraps silently.
 */
fun List<*>.hashCombine(value: Int, multiplier: Int) =
    (value + this.hashCode()) * multiplier

/**
 * The receiver supplies only the context. When attachSubScreens is true, LayoutInflater attaches
 * the view to parent and returns parent instead of the inflated view.
 */
fun RecyclerView.inflateView(@LayoutRes res: Int, parent: RecyclerView, attachSubScreens: Boolean): View =
    LayoutInflater.from(context).inflate(res, parent, attachSubScreens)


val AccountProvider.bootUpdata: BootUp
    get() = AccountProvider.getInstance().bootUp()!!

fun concat(first: String, second: String, third: String): String {
    return first + second + third
}

fun String.appendAll(
    second: String,
    third: String,
    fourth: String
): String {
    // Builds a new string and leaves the receiver unchanged, unlike the StringBuilder helpers
    // below.
    return StringBuilder(this).append(second).append(third).append(fourth).toString()
}

fun StringBuilder.appendWithSeparator(value: Int, separator: Char): String {
    // Mutates the buffer and returns its whole contents, not only the appended part. A buffer
    // holding "a" with 5 and ',' returns "a5,".
    return append(value).append(separator).toString()
}

/**
 * Appends "true" or "false" followed by suffix, then returns the entire buffer as text.
 */
fun StringBuilder.append(value: Boolean, suffix: String): String {
    return append(value).append(suffix).toString()
}

fun createIndexedLazy(index: Int): Lazy<Any?> =
    lazy(ProviderFactory(index))

/**
 * Wraps the name, signature and flags in a PropertyReference1Impl and passes it through
 * Reflection.property1 to obtain the KProperty1.
 */
fun Class<*>.createProperty(name: String, signature: String, flags: Int): KProperty1<*, *> =
    Reflection.property1(PropertyReference1Impl(this, name, signature, flags))

fun createRequest(value: String?, paramName: String, name: String): Logger2 {
    // Only checks value for null and names paramName in the failure. Apart from that check, value
    // does not affect the returned Logger2, which is built from name alone.
    Intrinsics.checkNotNullParameter(value, paramName)
    return Logger2(name)
}

fun PropertySource.buildFromDefault(builder: FieldDescriptorBuilder): FieldDescriptor {
    builder.withProperty(this.defaultProperty())
    return builder.build()
}

/**
 * The descriptor built here is discarded. The caller gets a fresh builder named name that does not
 * carry the property just added.
 */
fun PropertySource.buildWithName(builder: FieldDescriptorBuilder, name: String): FieldDescriptorBuilder {
    builder.withProperty(this.keyProperty())
    builder.build()
    return FieldDescriptorBuilder(name)
}

fun emitNode(key: Int, composer: ComposerImpl, index: Int, node: androidx.compose.ui.node.LayoutNode) {
    // Both groups stay open on return, so the caller must end the movable group first and then the
    // replaceable group to keep the composer balanced.
    composer.startReplaceableGroup(key)
    composer.startMovableGroup(index, node)
}

fun invokeWithFlags(
    changed: Int,
    block: Function2<ComposerImpl, Int, Any?>,
    composer: ComposerImpl,
    first: Boolean,
    second: Boolean
) {
    // The block runs before the two changed calls, and the Boolean results of changed are dropped.
    block.invoke(composer, changed)
    composer.changed(first)
    composer.changed(second)
}

fun invokeComposable(
    changed: Int,
    block: q_2,
    node: SkippableUpdater<*>,
    composer: ComposerImpl,
    key: Int
) {
    block.invoke(node, composer, changed)
    // The replaceable group is opened after the block has run and is left open for the caller to
    // end.
    composer.startReplaceableGroup(key)
}

// Fails for any value that is present.
fun Parcelable?.assertNullParcelable() {
    if (this != null) throw ClassCastException()
}

fun ComposerImpl.updateFlags(first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    // Compose compares each changed value with the one recorded at the same position in the
    // previous composition, so these four calls must keep this order.
    this.changed(first)
    this.changed(second)
    this.changed(third)
    this.changed(fourth)
}

// Fails for any value that is present.
fun j5_2?.assertNullMeasurement() {
    if (this != null) throw ClassCastException()
}

fun PropertySource.applyKey(builder: FieldDescriptorBuilder) {
    builder.withProperty(this.keyProperty())
    // Only the builder's side effects remain, because the built descriptor is thrown away.
    builder.build()
}

fun setConcatenatedText(sequence: CharSequence, suffix: String, view: TextView, tag: String, flags: Int) {
    // CharSequence.toString drops any spans, so showMessage receives plain text.
    showMessage(view, sequence.toString() + suffix, tag, flags)
}

fun emitTypeInfo(
    cls: Class<*>,
    type: Type,
    reified: KType?,
    builder: RequestBuilder
) {
    // Replaces any bodyType already set on the request. The Kotlin class comes from cls and the
    // optional KType from reified.
    builder.bodyType = (typeInfoImpl(type, Reflection.getOrCreateKotlinClass(cls), reified))
}

// Fails for any value that is present.
fun Any?.assertNullObject() {
    if (this != null) throw ClassCastException()
}

fun setConcatenatedString(string: String, suffix: String, view: TextView, tag: String, flags: Int) {
    showMessage(view, string + suffix, tag, flags)
}

/**
 * Appends the four strings in argument order and returns Unit, unlike the other StringBuilder
 * helpers here.
 */
fun StringBuilder.appendStrings(first: String, second: String, third: String, fourth: String) {
    append(first)
    append(second)
    append(third)
    append(fourth)
}
