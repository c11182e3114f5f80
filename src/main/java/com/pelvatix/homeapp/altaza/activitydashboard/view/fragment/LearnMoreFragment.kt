/*
 * An FAQ screen whose content depends on the isFromSettings navigation argument. With false it
 * lists five activity questions under the activity heading. With true it shows the device heading
 * and four rows. Tapping a row opens the web answer screen with the tapped item, and both the
 * close and back icons pop the back stack. The app bar and toolbar are suppressed by overrides,
 * and accessibility descriptions are set on the close button and the heading.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import app.altaza.callbacks.LearnMoreFragmentBase
import accessibility.AccessibilityHelper as AccessibilityUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration as DividerDecoration
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import com.pelvatix.homeapp.databinding.FragmentLearnMoreBinding
import faq.FaqAdapter
import app.altaza.callbacks.ActivityFaq as FaqItem
import app.altaza.callbacks.LearnMoreFragmentArgs
import viewmodel.LearnMoreViewModel

@AndroidEntryPoint
class LearnMoreFragment : LearnMoreFragmentBase<FragmentLearnMoreBinding>() {

    private val viewModel by viewModels<LearnMoreViewModel>()

    /**
     * Read through navArgs, so accessing args throws IllegalStateException if the fragment was
     * opened without arguments.
     */
    private val args by navArgs<LearnMoreFragmentArgs>()

    private val bindingFactory: (LayoutInflater) -> FragmentLearnMoreBinding =
        FragmentLearnMoreBinding::inflate

    override fun getScreenName(): ScreenName =
            ScreenName.AltaZaActivityFAQ

    override fun getPageState(): Any? =
            viewModel

    override fun bindContent(binding: FragmentLearnMoreBinding) {

        setupToolbar()

        // isFromSettings selects the device FAQ set over the activity one. Only the header text
        // changes here; the matching list is built below.
        if (args.isFromSettings) {
            binding.headerText.text = getString(R.string.device_faqs)
        }

        binding.closeScreen.setOnClickListener {
            it.findNavController().popBackStack()
        }

        binding.backIcon.setOnClickListener {
            it.findNavController().popBackStack()
        }

        // Rebuilt on each bind, and the order of the add calls is the order shown on screen.
        val question = ArrayList<FaqItem>()
        if (args.isFromSettings.not()) {
            with(question) {
                add(
                    FaqItem(
                        getString(R.string.activity_faq_1),
                        getString(R.string.activity_faq_1_ans)
                    )
                )
                add(
                    FaqItem(
                        getString(R.string.activity_faq_2),
                        getString(R.string.activity_faq_2_ans)
                    )
                )
                add(
                    FaqItem(
                        getString(R.string.activity_faq_3),
                        getString(R.string.activity_faq_3_ans)
                    )
                )
                add(
                    FaqItem(
                        getString(R.string.activity_faq_4),
                        getString(R.string.activity_faq_4_ans)
                    )
                )
                add(
                    FaqItem(
                        getString(R.string.activity_faq_5),
                        getString(R.string.activity_faq_5_ans)
                    )
                )
            }
        } else {
            // The settings list reuses the first activity question, then adds device questions 2
            // to 4.
            with(question) {
                add(
                    FaqItem(
                        getString(R.string.activity_faq_1),
                        getString(R.string.activity_faq_1_ans)
                    )
                )
                add(
                    FaqItem(
                        getString(R.string.devices_faq_2),
                        getString(R.string.devices_faq_2_ans)
                    )
                )
                add(
                    FaqItem(
                        getString(R.string.devices_faq_3),
                        getString(R.string.devices_faq_3_ans)
                    )
                )
                add(
                    FaqItem(
                        getString(R.string.devices_faq_4),
                        getString(R.string.devices_faq_4_ans)
                    )
                )
            }
        }

        // The value the adapter reports for a tap is passed unchanged as the web answer
        // destination's argument.
        binding.recyclerViewActivityFAQ.adapter = FaqAdapter(question) {
            val direction =
                LearnMoreFragmentDirections.actionFaqFragmentToWebAnswerFragment(it)
            findNavController().navigate(direction)
        }
        binding.recyclerViewActivityFAQ.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerDecoration(
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider),
                    0, false, false
                )
            )
        }
        // Describes the close icon with the error_close text.
        AccessibilityUtils.setDescription(
            binding.closeScreen,
            getString(R.string.error_close),
            null,
            6
        )
        // Uses the same settings branch as the header text above, and activity_faqs otherwise, so
        // the spoken heading follows isFromSettings.
        AccessibilityUtils.setDescription(
            binding.headerText,
            if (args.isFromSettings) getString(R.string.device_faqs) else getString(R.string.activity_faqs),
            ",heading",
            4
        )

    }

    override fun getBindingInitializer(): (LayoutInflater) -> FragmentLearnMoreBinding =
            bindingFactory

    /**
     * Together with isToolbarVisible, this returns false so the screen relies on its own close and
     * back icons.
     */
    override fun shouldShowAppBar(): Boolean {
        return false
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun createView(inflater: LayoutInflater, binding: FragmentLearnMoreBinding?): View? {
        // rootView falls back to the root itself while the view is detached, and a null binding
        // returns null.
        return binding?.root?.rootView
    }

}
