package com.pelvatix.homeapp.app.dashboard.fragments

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs as navArgsOf
import app.analytics.screen.ScreenConfig
import app.analytics.screen.ScreenTracker
import app.binding.TelviLiaConfirmationBinding
import app.constants2.AnalyticsTracker
import app.dashboard.callbacks.TelviLiaConfirmationClickListener
import app.dashboard.callbacks.TelviLiaUiState
import app.dashboard.init.ActionDispatcher
import app.reflect.KeyProviderMeadow
import app.reflect.MaskDecoder
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import logging.TaggedLogger
import kotlin.reflect.KProperty
import androidx.navigation.fragment.findNavController

/**
 * The Wi-Fi backup confirmation sheet: asks to start (or extend) a backup session. Its button sends
 * [TelviLiaBottomSheetAction.START_SESSION] or [TelviLiaBottomSheetAction.EXTEND_SESSION], cancel sends
 * [TelviLiaBottomSheetAction.CANCEL], as the fragment result HomeFragmentResultListener reads
 * ("wb_bottomSheetAction" holds the action's name).
 */
class TelviLiaConfirmationBottomSheetFragment : RoundedBottomSheetDialogFragment() {

    enum class TelviLiaBottomSheetAction { START_SESSION, EXTEND_SESSION, CANCEL }

    /** The sheet's arguments: its layout and whether it starts (or extends) a session. */
    val navArgs: Lazy<TelviLiaUiState> = navArgsOf<TelviLiaUiState>()

    /** The same arguments, as the buttons read them. */
    val uiState: Lazy<TelviLiaUiState>
        get() = navArgs

    /** The sheet's inflated content. */
    val contentView: View
        get() = requireView()

    val bindingDelegate: w9_2.ViewValue = w9_2.k(this, ActionDispatcher(7, this))
    val binding: TelviLiaConfirmationBinding? by bindingDelegate

    /** Clicks are reported under the sheet's destination label. */
    val analyticsTracker: AnalyticsTracker by lazy {
        ScreenTracker(ScreenConfig(findNavController().currentDestination?.label.toString())).config()
    }

    val logger = TaggedLogger("TelviLiaConfirmationBottomSheet")

    override fun getLayoutId(): Int = navArgs.value.layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.button.setOnClickListener(
                TelviLiaConfirmationClickListener(this, if (navArgs.value.startSession) 0 else 1)
            )
            it.cancel.setOnClickListener(TelviLiaConfirmationClickListener(this, 2))
        }
    }

    /** Hands [action] to the screen that opened the sheet, then closes it. */
    fun sendResult(action: TelviLiaBottomSheetAction) {
        // The request key is the one the home screen listens on (the same blank literal).
        setFragmentResult(
            MaskDecoder.decode("", (KeyProviderMeadow.key() xor 0x1ee).toShort()),
            bundleOf("wb_bottomSheetAction" to action.name)
        )
        dismiss()
    }

    /** [subTitle] with its [boldText] part in bold (when present). */
    fun formatSubtitle(subTitle: String, boldText: String?): CharSequence {
        if (boldText.isNullOrEmpty() || !subTitle.contains(boldText)) return subTitle
        return Html.fromHtml(subTitle.replace(boldText, "<b>$boldText</b>"), Html.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        /** The delegated properties, [binding] first. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(TelviLiaConfirmationBottomSheetFragment::binding)
    }
}
