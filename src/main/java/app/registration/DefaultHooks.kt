/*
 * Gives one open class default behaviour for many unrelated interfaces, so a caller needing any of
 * them can use an instance or a subclass that overrides only what it needs. Most hooks do nothing
 * or return a fixed value: time conversion returns its input, readiness is always true, skip
 * reports zero, and a logger lookup returns a shared silent writer. The loader factory is the one
 * member that builds on another component: it wraps a Uri loader from the registry so string
 * models resolve to asset file descriptors. The companion object holds a static nullable instance
 * slot.
 */
package app.registration

import android.animation.ValueAnimator
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.bumptech.glide.load.model.StringLoader as DrawableLoader
import com.bumptech.glide.load.model.ModelLoader as Loader
import com.bumptech.glide.load.model.ModelLoaderFactory as LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import buffer.SampleBuffer
import com.bumptech.glide.load.engine.f0_2
import com.google.crypto.tink.shaded.protobuf.b0_2
import digest.KeyUpdater
import events.EventLogger
import format.FormatSlot
import java.security.MessageDigest
import listeners.ListenerHost
import listeners.StartListener
import logging.LogWriter
import logging.LoggerProvider
import media.SampleSource
import navigation.NavigationHandler
import pool.InstanceFactory
import silentlog.SilentLogWriter
import timing.TimeMapper

// No-op and default implementations shared by several unrelated interfaces.
open class DefaultHooks :
    KeyUpdater,
    TimeMapper,
    LoaderFactory<String, AssetFileDescriptor>,
    ListenerHost,
    NavigationHandler,
    b0_2,
    SampleSource,
    InstanceFactory,
    EventLogger,
    LoggerProvider {

    constructor(ints: IntArray, animator: ValueAnimator)

    constructor()


    /**
     * Asks the registry for the Uri-to-descriptor loader and wraps it in a string loader, so a
     * string model is turned into a Uri before that loader runs.
     */
    override fun build(registry: LoaderRegistry): Loader<String, AssetFileDescriptor> {
        return DrawableLoader(registry.build(Uri::class.java, AssetFileDescriptor::class.java))
    }

    override fun teardown() {
    }

    /**
     * Calls onStart at once instead of storing the listener, so removeListener has nothing to
     * undo.
     */
    override fun addListener(listener: StartListener) {
        listener.onStart()
    }

    override fun update(bs: ByteArray, o: Any?, digest: MessageDigest) {
    }

    override fun removeListener(listener: StartListener) {
    }

    override fun isReady(): Boolean = true

    override fun checkError() {}

    override fun convert(l: Long): Long = l

    override fun onResult(bundle: Bundle) {
        // Only writes a debug line, and only when the tag is loggable at debug level (3); the
        // bundle's contents are never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun getLogger(s: String): LogWriter = SilentLogWriter.INSTANCE

    // Reports end of stream: flag 4 is set on the buffer and -4 is returned.
    override fun readSample(format: FormatSlot, buffer: SampleBuffer, i: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun create(): Any = f0_2()

    override fun skip(l: Long): Int = 0

    open fun isActive(): Boolean = false

    /**
     * Builds a URI from a custom scheme and the device-search authority with one query parameter;
     * passing true gives that parameter the text value "true".
     */
    open fun deviceSearchUri(sonPageNavigation: Boolean): Uri {
        val builder = Uri.Builder()
        builder.scheme("exampleapp")
        builder.authority("device-search")
        builder.appendQueryParameter("sonPageNavigation", sonPageNavigation.toString())
        val uri = builder.build()
        return uri
    }

    open fun setActive(active: Boolean) {}

    open fun setNavigationEnabled(enabled: Boolean) {}

    open fun reset() {}

    companion object {
        /**
         * Exposed to Java as a static field; the code here never assigns it, so readers must
         * handle null.
         */
        @JvmField
        var instance: DefaultHooks? = null
    }
}
