package extensions

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Lifecycle helpers of the app's screens. */
object LifecycleExtensions {

    /** The coroutine scope of [owner], cancelled when its lifecycle is destroyed. */
    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /**
     * Handles the back button with [onBack] while [owner] is at least started; the callback is
     * passed to [onBack] so it can disable or remove itself.
     */
    @JvmStatic
    fun addBackPressedCallback(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner,
        onBack: (OnBackPressedCallback) -> Unit
    ): OnBackPressedCallback {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack(this)
            }
        }
        dispatcher.addCallback(owner, callback)
        return callback
    }
}
