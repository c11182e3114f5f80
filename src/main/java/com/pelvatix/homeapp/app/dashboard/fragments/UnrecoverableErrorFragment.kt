/*
 * Renders an error screen whose content is chosen by the config passed in the navigation args. A
 * service-outage config labels the two buttons from its data and hides any button whose title is
 * null or empty. An unsupported-device config hides both buttons and fills the message from string
 * resources. The screen name also comes from the config, and the app bar and toolbar are turned
 * off.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import android.view.LayoutInflater
import androidx.core.view.isInvisible
import androidx.navigation.fragment.navArgs
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.UnrecoverableErrorScreenConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding.UnrecoverableErrorBinding
import screens.UnrecoverableErrorArgs
import app.dashboard.callbacks.UnrecoverableErrorHiltBase

@AndroidEntryPoint
class UnrecoverableErrorFragment :
    UnrecoverableErrorHiltBase<UnrecoverableErrorBinding>() {

    companion object {
        private const val DEFAULT_ZERO = 0
    }

    // Safe args
    private val args: UnrecoverableErrorArgs by navArgs()

    // View model doesn't exist here.
    override fun getPageState(): Any? = null

    override fun bindContent(binding: UnrecoverableErrorBinding) {
        // Configs of other types match no branch and leave the layout as inflated.
        when (val config = args.config) {
            // Bind "Service Outage" content
            is UnrecoverableErrorScreenConfig.ServiceOutageErrorConfig -> {
                withBinding {
                    // Action buttons
                    btnAction.isInvisible = config.ctaButtonData?.title.isNullOrEmpty()
                    btnAction.text = config.ctaButtonData?.title
                    btnSecondaryAction.isInvisible = config.btnSecondaryData?.title.isNullOrEmpty()
                    btnSecondaryAction.text = config.btnSecondaryData?.title
                }
            }

            is UnrecoverableErrorScreenConfig.UnSupportedDeviceErrorConfig -> {
                withBinding {
                    btnAction.isInvisible = true
                    btnSecondaryAction.isInvisible = true

                    // The unsupported_error_message resource is formatted with the learn_more
                    // string as its argument.
                    tvMessage.text = getString(
                        R.string.unsupported_error_message,
                        getString(R.string.learn_more)
                    )
                }
            }
        }
    }

    /**
     * This returns the root view of the inflated root's hierarchy, or null when no binding is
     * given.
     */
    override fun createView(
        inflater: LayoutInflater, binding: UnrecoverableErrorBinding?
    ) = binding?.root?.rootView

    override fun getScreenName() = args.config.screenName

    override fun getBindingInitializer() = UnrecoverableErrorBinding::inflate

    override fun shouldShowAppBar() = false

    override fun isToolbarVisible() = false
}
