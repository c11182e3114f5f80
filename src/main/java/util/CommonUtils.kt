package util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Small helpers of list rows and generated navigation arguments. */
object CommonUtils {
    /** Inflates [layout] with [view]'s context; [view] must not be null ([paramName] names it). */
    @JvmStatic
    fun inflate(view: ViewGroup?, paramName: String, @LayoutRes layout: Int, parent: ViewGroup?, attachToParent: Boolean): View {
        requireNotNull(view) { "Parameter specified as non-null is null: $paramName" }
        return LayoutInflater.from(view.context).inflate(layout, parent, attachToParent)
    }

    /**
     * Whether [bundle] holds [key]; its class loader is set to [valueClass]'s first so the app's
     * own value types can be read. [paramName] names the bundle in the error for a null one.
     */
    @JvmStatic
    fun containsBundleKey(bundle: Bundle?, paramName: String, valueClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "Parameter specified as non-null is null: $paramName" }
        bundle.classLoader = valueClass.classLoader
        return bundle.containsKey(key)
    }

    /** Makes [text] followed by [suffix] what [view] is announced by. */
    @JvmStatic
    fun setConcatenatedText(text: CharSequence?, suffix: String, view: View, @Suppress("UNUSED_PARAMETER") tag: String?) {
        view.contentDescription = "${text ?: ""}$suffix"
    }
}
