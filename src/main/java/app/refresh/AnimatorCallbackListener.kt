package app.refresh

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import app.binding.DashboardBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse

/**
 * Dispatches on kind; each kind expects its own target and data types, and a mismatch throws
 * ClassCastException at the cast.
 */
class AnimatorCallbackListener : Animator.AnimatorListener {

    val kind: Int
    val target: Any?
    val data: Any?

    // Kind 1: progress bar listener (target is the binding, data the session response)
    // Other kinds: restores the view's alpha and invokes an optional callback
    constructor(kind: Int, target: Any?, data: Any?) {
        this.kind = kind
        this.target = target
        this.data = data
    }

    // Kind 0: ring animation of the circular progress drawable
    constructor(config: Config2, holder: BaseItemHolder) {
        kind = 0
        target = holder
        data = config
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> { // Progress ring
                val config = data as Config2
                // start() also runs this, so after a restart the offset counts repeats from zero
                // again.
                config.rotationOffset = 0f
            }
            1 -> { /* No-op */ }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> { // Progress ring
                // No-op
            }
            1 -> { // Progress bar
                val binding = target as DashboardBinding
                ea_2.z(binding.toolbarSection.progressBarAnimation)
                val progressBar = binding.toolbarSection.progressBarSession
                ea_2.T(progressBar)
                // The bar animates from full to the value derived from the session response,
                // truncated to Int, over 300 ms.
                ObjectAnimator.ofInt(
                    progressBar,
                    "progress",
                    progressBar.max,
                    ea_2.w(data as TelviLiaSessionResponse).toInt()
                ).setDuration(300).start()
            }
            else -> { // View + callback
                val view = target as View
                ea_2.C(view)
                // The view is made opaque before the callback runs; null data skips the callback.
                view.alpha = 1f
                (data as (() -> Unit)?)?.invoke()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> { /* No-op */ }
            1 -> { /* No-op */ }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> { // Progress ring
                val config = data as Config2
                val holder = target as BaseItemHolder

                // 1. Force state to 100%
                config.update(1f, holder, true)

                // 2. Prepare for next step
                holder.startTrim = holder.endTrim
                holder.startRotation = holder.endRotation
                holder.startScale = holder.endScale

                // Wraps around: with three colors, index 2 moves to 0. An empty color list throws
                // ArithmeticException.
                val nextIndex = (holder.colorIndex + 1) % holder.colors.size
                holder.setColorIndex(nextIndex)

                // 3. Handle Timing Logic
                // A pending restart cancels the animator and starts it again.
                if (config.restartPending) {
                    // The flag is cleared first so one request restarts once; cancel() then
                    // start() begins a fresh 1332 ms cycle.
                    config.restartPending = false
                    animation.cancel()
                    animation.duration = 1332L
                    animation.start()
                    if (holder.pendingReset) {
                        holder.pendingReset = false
                    }
                } else {
                    config.rotationOffset += 1f
                }
            }
            1 -> { // Progress bar
                // No-op
            }
        }
    }
}
