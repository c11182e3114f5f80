/*
 * Switches a screen between its content and a progress area that shows either a shimmer
 * placeholder or a status message with title and description. Construction fills the progress
 * container with the inflated text layout and the shimmer view. showContent and showStatus then
 * only toggle the visibility of those children, the container and the content view, so either can
 * be called repeatedly and in any order.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.t_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.DualLinearTextBinding
import app.binding.TypedContainerBinding
import app.dashboard.util.CommonUtils
import accessibility.ComposeExtensions
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelvatix.homeapp.R

class LoadingStateView(progressContainerLayout: ConstraintLayout, contentLayout: ViewGroup) {

    val progressContainer = progressContainerLayout
    private val contentView: ViewGroup = contentLayout

    /**
     * Inflated on first access, which the init block forces, so it exists before either show
     * method runs.
     */
    private val bindingLazy = lazy {
        DualLinearTextBinding.inflate(LayoutInflater.from(progressContainer.context))
    }

    private val binding: DualLinearTextBinding
        get() = bindingLazy.value

    /**
     * Inflated without a parent, so the view gets layout params only when it is added in init.
     */
    private val shimmerBinding: TypedContainerBinding = run {
        val view = LayoutInflater.from(progressContainer.context)
            .inflate(R.layout.layout_shimmer, null, false)
            ?: throw NullPointerException("rootView")
        val layout = view as ShimmerFrameLayout
        TypedContainerBinding(layout, layout, 6)
    }
    @Suppress("UNCHECKED_CAST")
    private val layoutParams = CommonUtils.createIndexedLazy(0) as Lazy<ViewGroup.LayoutParams>

    /**
     * removeAllViews drops any earlier children, so the container holds just these two views, and
     * both share one lazily created LayoutParams object.
     */
    init {
        progressContainer.run {
            removeAllViews()
            addView(binding.innerContainer, this@LoadingStateView.layoutParams.value)
            addView(shimmerBinding.anchor, this@LoadingStateView.layoutParams.value)
        }
    }

    fun showContent() = binding.run {
        primaryText.isVisible = false
        secondaryText.isVisible = false
        rootLayout.isVisible = false
        shimmerBinding.anchor.isVisible = false
        progressContainer.isVisible = false
        contentView.run {
            isClickable = true
            // A SwipeRefreshLayout that is still refreshing has its spinner stopped so it does not
            // keep spinning over the revealed content.
            if (this is SwipeRefreshLayout && isRefreshing) {
                isRefreshing = false
            }

            isVisible = true
        }
    }

    fun showStatus(status: ProgressConfig?) = binding.run {
        contentView.isVisible = false
        // Shimmer takes priority: with shimmer set, the text layout is hidden and title and
        // description are ignored.
        if (status?.shimmer == true) {
            rootLayout.isVisible = false
            shimmerBinding.anchor.isVisible = true
        } else {
            if (status == null) {
                secondaryText.isVisible = false
                primaryText.isVisible = false
            }

            shimmerBinding.anchor.isVisible = false
            rootLayout.run {
                status?.let {
                    secondaryText.text = it.title
                    primaryText.text = it.description
                    if (!it.title.isNullOrBlank()) {
                        secondaryText.isVisible = true
                    }

                    if (!it.description.isNullOrBlank()) {
                        primaryText.isVisible = true
                    }

                    contentView.isVisible = false
                    // With disableTouch, the listener returns true and so consumes every touch on
                    // the status layout; otherwise the listener is removed.
                    if (it.disableTouch) {
                        setOnTouchListener { _, _ -> true }
                    } else {
                        setOnTouchListener(null)
                    }
                }

                // The accessibility text is built from the title, a ". " separator and the
                // description, and is attached to the status layout.
                val message = CommonUtils.concat3(status?.title, ". ", status?.description)
                ComposeExtensions.attach(this, t_2(false, message, null))

                isVisible = true
            }
        }

        // Content stops taking clicks while any status is shown; showContent turns clicks back on.
        contentView.isClickable = false
        progressContainer.isVisible = true
    }
}
