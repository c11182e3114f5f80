package androidx.camera.core.impl

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.pelvatix.homeapp.common.utils.LifecycleCallbackObserver
import com.pelvatix.homeapp.common.utils.ViewData
import kotlin.reflect.KProperty

/**
 * A value bound to a fragment's view: made by [provider] on first read while the view exists,
 * then kept until the view is destroyed, when its clean-up runs and it is dropped (see
 * LifecycleCallbackObserver kind 1). [provider] gives a ViewData (the value and its clean-up) or
 * the value itself.
 */
class h_2(private val fragment: Fragment, private val provider: () -> Any?) {

    /** The view lifecycle owner the value is bound to, while it lives. */
    @JvmField
    var d: LifecycleOwner? = null

    /** The ViewData made for the current view, or null. */
    @JvmField
    var e: Any? = null

    /**
     * The value for the fragment's current view, or null while the fragment has no view.
     */
    fun l(thisRef: Any?, property: KProperty<*>): Any? {
        val owner = try {
            fragment.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            return null
        }
        val current = e
        if (current != null && d === owner) {
            return (current as? ViewData)?.data ?: current
        }
        val made = provider()
        val holder = made as? ViewData ?: ViewData(made) {}
        d = owner
        e = holder
        owner.lifecycle.addObserver(LifecycleCallbackObserver(1, this))
        return holder.data
    }
}
