package serial

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import app.refresh.AnimatorCallbackListener
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment2

/**
 * The second half of a panel transition on [fragment]'s speed test screen: once the first panel
 * has faded out, [panel] is shown and faded in over 300 ms; [then] runs when it is fully shown.
 * [kind] is the kind of the AnimatorCallbackListener that ends the fade.
 */
class AdapterHolder(
    val fragment: SpeedTestFragment2,
    val panel: ViewGroup,
    val then: (() -> Unit)?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        panel.alpha = 0f
        panel.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(panel, View.ALPHA, 0f, 1f).setDuration(300)
        animator.addListener(AnimatorCallbackListener(kind, panel, then))
        animator.start()
    }
}
