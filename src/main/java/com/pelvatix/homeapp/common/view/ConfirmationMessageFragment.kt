/*
 * Shows a full-screen confirmation dialog whose header, two descriptions, banner, banner type and
 * button labels come from navigation arguments. onCreateView inflates the layout and builds the
 * binding, and onViewCreated then depends on that binding to fill the texts, style the banner, set
 * spoken accessibility text and wire the three buttons. The binding is the only state the two
 * callbacks share, so onCreateView must have filled it before onViewCreated runs. Each button
 * hands the fragment and a choice code to ConfirmationClickListener, which returns the choice and
 * closes the dialog.
 */
package com.pelvatix.homeapp.common.view

import accessibility.showMessage
import app.analytics.screen.ScreenConfig
import app.analytics.screen.ScreenTracker
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavArgsLazy as ArgsLazy
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.binding.common.DeviceGroupItemBinding
import app.home.ConfirmationClickListener
import app.home.ConfirmationMessageFragmentArgs
import talkback.concatenateAndSpeak
import analytics.ScreenActionTracker

class ConfirmationMessageFragment : DialogFragment() {

    /**
     * Navigation arguments, read from requireArguments() on first access and then reused; reading
     * them before arguments are set throws.
     */
    val viewModel: ConfirmationMessageFragmentArgs by ArgsLazy(ConfirmationMessageFragmentArgs::class) { requireArguments() }

    /**
     * Filled in onCreateView only once every required child view is found; the callbacks below use
     * safe calls on it.
     */
    private var binding: DeviceGroupItemBinding? = null

    fun sendAnalytics(value: VZAnalyticConstants.Value) {
        // Nothing is reported unless ea_2.I accepts the screen name from the arguments.
        if (ea_2.I(viewModel.analyticsScreenName)) {
            // A tracker is built for the argument's screen name on each call, and its config is
            // cast to ScreenActionTracker to report the click value.
            with(ScreenTracker(ScreenConfig(viewModel.analyticsScreenName))) {
                (config() as ScreenActionTracker).reportClick(value)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, so the root's layout params are not resolved
        // against a container; the dialog window is sized in onViewCreated instead.
        val view = inflater.inflate(R.layout.fragment_confirmation_message, null, false)
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        var missingId = R.id.bannerCardView
        // Any lookup that finds nothing jumps out of this block with return@run and falls through
        // to the throw below, with missingId naming that view.
        run {
            val bannerCardView = ViewBindings.findChildViewById(view, R.id.bannerCardView) as CardView? ?: return@run
            missingId = R.id.bannerHeaderText
            val bannerHeaderText = ViewBindings.findChildViewById(view, R.id.bannerHeaderText) as TextView? ?: return@run
            missingId = R.id.bannerIcon
            val bannerIcon = ViewBindings.findChildViewById(view, R.id.bannerIcon) as ImageView? ?: return@run
            missingId = R.id.bottomLayoutContainer
            val bottomLayoutContainer = ViewBindings.findChildViewById(view, R.id.bottomLayoutContainer) as ConstraintLayout? ?: return@run
            missingId = R.id.btnNegativeButton
            val btnNegativeButton = ViewBindings.findChildViewById(view, R.id.btnNegativeButton) as TextView? ?: return@run
            missingId = R.id.btnPositiveButton
            val btnPositiveButton = ViewBindings.findChildViewById(view, R.id.btnPositiveButton) as PrimaryButton? ?: return@run
            missingId = R.id.headerDescription1
            val headerDescription1 = ViewBindings.findChildViewById(view, R.id.headerDescription1) as TextView? ?: return@run
            missingId = R.id.headerDescription2
            val headerDescription2 = ViewBindings.findChildViewById(view, R.id.headerDescription2) as TextView? ?: return@run
            missingId = R.id.imgCloseScreen
            val imgCloseScreen = ViewBindings.findChildViewById(view, R.id.imgCloseScreen) as ImageView? ?: return@run
            missingId = R.id.tvHeadertext
            val tvHeadertext = ViewBindings.findChildViewById(view, R.id.tvHeadertext) as TextView? ?: return@run
            // The root must itself be a ConstraintLayout, or this cast throws.
            binding = DeviceGroupItemBinding(
                view as ConstraintLayout,
                bannerCardView,
                bannerHeaderText,
                bannerIcon,
                bottomLayoutContainer,
                btnNegativeButton,
                btnPositiveButton,
                headerDescription1,
                headerDescription2,
                imgCloseScreen,
                tvHeadertext
            )
            // This return leaves onCreateView itself, so the throw below runs only when a view was
            // missing.
            return binding!!.root
        }
        // getResourceName gives the full "package:type/name" form of the missing id for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Called immediately after the view has been created.
     * Handles setting up the UI text using view binding and argument properties,
     * and sets click listeners for the positive, negative and close buttons.
     *
     * Also sends analytics and dismisses the dialog as appropriate.
     *
     * @param view The view returned by onCreateView.
     * @param savedInstanceState Bundle containing saved state, or null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both dimensions are set to match parent so the dialog fills the screen instead of
        // wrapping its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A solid white background replaces the dialog window's default frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // Use plain Kotlin types for intermediate values
        val headerText: String? = viewModel.headerText
        val dialogDescription1: String? = viewModel.dialogDescription1
        val dialogDescription2: String? = viewModel.dialogDescription2
        val bannerText: String? = viewModel.bannerText
        val bannerType: String = viewModel.bannerType
        val primaryButtonText: String? = viewModel.positiveBtnText
        val negativeButtonText: String? = viewModel.negativeBtnText.toString()

        // If binding is null, the whole text, visibility and banner setup is skipped.
        binding?.apply {
            (dividerView as TextView).text = headerText
            (footerView as TextView).text = dialogDescription1
            (actionView as TextView).text = dialogDescription2
            titleText.text = bannerText

            (switchView as PrimaryButton).text = primaryButtonText
            subtitleText.text = negativeButtonText

            // Only show negative button if it has text
            if (!ea_2.I(negativeButtonText)) {
                subtitleText.visibility = View.GONE
            } else {
                // The underline span covers the whole label, from index 0 to its length, with
                // flags 0.
                val spannable = android.text.SpannableString(negativeButtonText)
                spannable.setSpan(
                    android.text.style.UnderlineSpan(),
                    0,
                    spannable.length,
                    0
                )
                subtitleText.text = spannable
            }

             // Matching is exact and case-sensitive; any other bannerType falls into no branch and
             // keeps the banner colour and icon from the layout.
             when (bannerType) {
                "positive" -> setBannerStyle(resources.getColor(R.color.light_blue), R.drawable.ic_info_img)
                "negative", "assertive" -> setBannerStyle(resources.getColor(R.color.light_orange_2), R.drawable.ic_warning)
            }
        }
            // Sets the spoken text: the banner is prefixed with the warning string, each button
            // speaks its own label, and the header text is passed with the ",heading" suffix and
            // its view to concatenateAndSpeak.
            binding?.let {
                it.titleText.showMessage(
                    beforeSpeak = getString(R.string.warning_msg)
                )
                it.switchView.showMessage(
                    beforeSpeak = (it.switchView as PrimaryButton).text.toString()
                )
                concatenateAndSpeak(
                    (it.dividerView as TextView).text,
                    ",heading",
                    it.dividerView
                )
                it.subtitleText.showMessage(
                    beforeSpeak = it.subtitleText.text.toString()
                )

                // Each button dismisses the dialog and reports its choice as the "confirmation"
                // fragment result: positive, negative or cancel (the close icon).
                it.switchView.setOnClickListener(ConfirmationClickListener(this, 0))
                it.subtitleText.setOnClickListener(ConfirmationClickListener(this, 1))
                it.iconView.setOnClickListener(ConfirmationClickListener(this, 2))
        }
    }

    /**
     * Reads the current binding, so it does nothing before onCreateView has built it; called only
     * from the bannerType branches above.
     */
    private fun setBannerStyle(backgroundColor: Int, iconResource: Int) {
        (binding?.groupHeader as CardView?)?.setCardBackgroundColor(backgroundColor)
        (binding?.badgeView as ImageView?)?.setImageResource(iconResource)
    }

}
