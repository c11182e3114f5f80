package factory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import logging.TaggedLogger

/** Tagged loggers, and row views inflated from a parent's context. */
object LoggerFactory {
    /** A logger tagged [tag]; [value] must not be null ([paramName] names it in the error). */
    @JvmStatic
    fun create(value: String?, paramName: String, tag: String): TaggedLogger {
        requireNotNull(value) { "Parameter specified as non-null is null: $paramName" }
        return TaggedLogger(tag)
    }

    /** Inflates [layout] with [view]'s context; [view] must not be null ([paramName] names it). */
    @JvmStatic
    fun inflate(view: ViewGroup?, paramName: String, @LayoutRes layout: Int, parent: ViewGroup?, attachToParent: Boolean): View {
        requireNotNull(view) { "Parameter specified as non-null is null: $paramName" }
        return LayoutInflater.from(view.context).inflate(layout, parent, attachToParent)
    }
}
