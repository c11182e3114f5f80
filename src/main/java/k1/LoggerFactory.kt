package k1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.ServiceFactory
import logging.TaggedLogger

/** The shared helpers of [o_2] under the names some callers use, plus layout inflation and formatting. */
object LoggerFactory {
    @JvmStatic
    fun <T> lazyLogger(id: Int): Lazy<T> = o_2.C(id)

    @JvmStatic
    fun <T> logger(id: Int): Lazy<T> = o_2.C(id)

    /** The instance that app.analytics2.ServiceFactory builds for [id], made on first use. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> createLazy(id: Int): Lazy<T> = lazy(ServiceFactory(id)) as Lazy<T>

    @JvmStatic
    fun getLogger(value: String, paramName: String, tag: String): TaggedLogger = o_2.d(value, paramName, tag)

    /** Inflates [layout] from the context of [parent] (the second argument names it), into [root]. */
    @JvmStatic
    fun inflate(parent: ViewGroup, paramName: String, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)

    /** Formats with [args], [value] standing at [index]. */
    @JvmStatic
    fun format(args: Array<Any?>, index: Int, value: Any?, format: String): String {
        val all = args.copyOf(maxOf(args.size, index + 1))
        all[index] = value
        return String.format(format, *all)
    }
}
