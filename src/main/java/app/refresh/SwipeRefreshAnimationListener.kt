/*
 * Handles the end of a swipe-refresh animation, with the branch fixed by chainIndex at
 * construction. For index 0 it either restarts y at full alpha and, when D is set, asks the owning
 * fragment to reload its data, or calls f(). Any other index chains a new 150 ms SwipeAnimation
 * onto the circle view s. Start and repeat events are ignored.
 */
package app.refresh

import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.callbacks.CallbackDispatcher
import com.pelvatix.homeapp.common.view.BaseFragment

/**
 * Animation listener for [SwipeRefreshLayout]: index 0 finishes showing the refresh indicator,
 * any other index starts the scale-down animation.
 */
class SwipeRefreshAnimationListener(
    val swipeRefreshLayout: SwipeRefreshLayout,
    val chainIndex: Int,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        return
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (chainIndex) {
            0 -> {
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.y.setAlpha(255)
                    swipeRefreshLayout.y.start()
                    if (swipeRefreshLayout.D) {
                        val listener = swipeRefreshLayout.b
                        if (listener != null) {
                            // The refresh listener forwards to its owning fragment
                            val fragment = (listener as CallbackDispatcher).owner as BaseFragment
                            if (fragment.canRefresh()) {
                                val binding = fragment.getRefreshBinding()
                                // With a binding, refreshData runs only when its swipeRefresh is
                                // absent or has c set; with no binding it always runs.
                                if (binding != null) {
                                    val swipeRefresh = binding.swipeRefresh
                                    if (swipeRefresh == null || swipeRefresh.c) {
                                        fragment.refreshData()
                                    }
                                } else {
                                    fragment.refreshData()
                                }
                            } else {
                                // A fragment that cannot refresh has its swipe control disabled
                                // and its refresh indicator stopped instead.
                                fragment.getRefreshBinding()?.swipeRefresh?.setEnabled(false)
                                fragment.getRefreshBinding()?.swipeRefresh?.setRefreshing(false)
                            }
                        }
                    }
                    swipeRefreshLayout.m = swipeRefreshLayout.s.top
                } else {
                    swipeRefreshLayout.f()
                }
            }
            else -> {
                val swipeAnimation = SwipeAnimation(swipeRefreshLayout, 1)
                swipeRefreshLayout.A = swipeAnimation
                swipeAnimation.setDuration(150L)

                val circleView = swipeRefreshLayout.s
                // The listener is removed and the current animation cleared before A is started,
                // so s runs only the new animation.
                circleView.animationListener = null
                circleView.clearAnimation()
                swipeRefreshLayout.s.startAnimation(swipeRefreshLayout.A)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        return
    }
}
