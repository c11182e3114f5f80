package app.dashboard.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.logging.Logger2
import app.session2.SessionManager
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfoImpl
import logging.AppLogger
import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * Small helpers shared by the app's screens, requests and generated navigation arguments.
 */
object CommonUtils {

    // ----- strings

    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun concat3(first: String?, second: String?, third: String?): String = "$first$second$third"

    /** The lazy value [index] of the provider factory, as the top-level [createIndexedLazy]. */
    @JvmStatic
    fun createIndexedLazy(index: Int): Lazy<Any?> = app.dashboard.util.createIndexedLazy(index)

    @JvmStatic
    fun concat4(first: String?, second: String?, third: String?, fourth: String?): String =
        "$first$second$third$fourth"

    /** The three texts one after another, e.g. a label, a value and a hint. */
    @JvmStatic
    fun joinText(first: String?, second: String?, third: String?): String = "$first$second$third"

    /** Appends [value] and [suffix] to [builder] and returns all of its text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Boolean, suffix: String): String =
        appendAndBuild(builder, value, suffix)

    @JvmStatic
    fun appendBoolString(builder: StringBuilder, value: Boolean, suffix: String): String =
        appendAndBuild(builder, value, suffix)

    /** Makes [text] followed by [suffix] the text [view] is announced by. */
    @JvmStatic
    fun setConcatenatedString(text: String, suffix: String, view: View) {
        view.contentDescription = text + suffix
    }

    // ----- navigation arguments

    /**
     * Whether [bundle] holds [key]. The bundle's class loader is set to [valueClass]'s first, so
     * values of the app's own types can be read; [paramName] names the bundle in the error for a
     * null one.
     */
    @JvmStatic
    fun containsBundleKey(bundle: Bundle?, paramName: String, valueClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "Parameter specified as non-null is null: $paramName" }
        bundle.classLoader = valueClass.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun hasArgument(bundle: Bundle?, paramName: String, valueClass: Class<*>, key: String): Boolean =
        containsBundleKey(bundle, paramName, valueClass, key)

    @JvmStatic
    fun hasBundleKey(bundle: Bundle?, paramName: String, valueClass: Class<*>, key: String): Boolean =
        containsBundleKey(bundle, paramName, valueClass, key)

    @JvmStatic
    fun hasBundleArgument(bundle: Bundle?, paramName: String, valueClass: Class<*>, key: String): Boolean =
        containsBundleKey(bundle, paramName, valueClass, key)

    // ----- logging

    /** A logger named [name]; [value] must not be null ([paramName] names it in the error). */
    @JvmStatic
    fun createRequest(value: String?, paramName: String, name: String): Logger2 {
        requireNotNull(value) { "Parameter specified as non-null is null: $paramName" }
        return Logger2(name)
    }

    @JvmStatic
    fun createRequest(name: String): Logger2 = Logger2(name)

    @JvmStatic
    fun createLogger(value: String?, paramName: String, name: String): AppLogger {
        requireNotNull(value) { "Parameter specified as non-null is null: $paramName" }
        return AppLogger(name)
    }

    // ----- requests

    /** Sets the body type of [builder] to [cls] as [type] / [kType] describe it. */
    @JvmStatic
    @OptIn(InternalAPI::class)
    fun emitTypeInfo(cls: Class<*>, type: Type, kType: KType?, builder: HttpRequestBuilder) {
        builder.bodyType = typeInfoImpl(type, cls.kotlin, kType)
    }

    @JvmStatic
    fun setBodyType(cls: Class<*>, type: Type, kType: KType?, builder: HttpRequestBuilder) {
        emitTypeInfo(cls, type, kType, builder)
    }

    /** A statement that sends [request] with [method] through [client]. */
    @JvmStatic
    fun prepareRequest(request: HttpRequestBuilder, method: HttpMethod, builder: HttpRequestBuilder, client: HttpClient): HttpStatement {
        request.method = method
        return HttpStatement(builder, client)
    }

    // ----- session

    /** The boot-up of the shared session; [store] is not read. */
    @JvmStatic
    fun getBootUp(@Suppress("UNUSED_PARAMETER") store: Any?): BootUp? = SessionManager.getInstance().getBootUp()

    /** The boot-up's authorization token, for the content services; empty without one. */
    @JvmStatic
    fun getATSAuthKeyFromUpefs(@Suppress("UNUSED_PARAMETER") store: Any?): String =
        SessionManager.getInstance().getBootUp()?.authToken.orEmpty()

    // ----- views

    @JvmStatic
    fun inflateView(view: ViewGroup, @LayoutRes layout: Int, parent: ViewGroup?, attachToParent: Boolean): View =
        LayoutInflater.from(view.context).inflate(layout, parent, attachToParent)

    @JvmStatic
    fun inflate(view: ViewGroup, @LayoutRes layout: Int, parent: ViewGroup?, attachToParent: Boolean): View =
        inflateView(view, layout, parent, attachToParent)

    // ----- lazy values

    /** The lazy value [id] stands for in the SDK's table of built values ([app.config2.ModuleProvider]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> createLazy(id: Int): Lazy<T> = lazy(app.config2.ModuleProvider(id)) as Lazy<T>

    /**
     * The lazy list [id] stands for: 9 the device types a connected device can be given, from
     * resources. Other ids hold no value.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> lazyFor(id: Int): Lazy<T> = lazy {
        when (id) {
            9 -> appcontext.ContextProvider.get().resources.getStringArray(com.pelvatix.homeapp.R.array.device_type_list)
            else -> null
        } as T
    }

    // ----- checks

    /** Fails for any value that is present. */
    @JvmStatic
    fun assertNullObject(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    /** Fails for any value that is present. */
    @JvmStatic
    fun castCallback(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    /** Fails for a missing value. */
    @JvmStatic
    fun checkStrategy(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    /** Closes [closeable]; only runtime exceptions get through. */
    @JvmStatic
    fun closeQuietly(closeable: Any?) {
        if (closeable !is AutoCloseable) return
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }
}
