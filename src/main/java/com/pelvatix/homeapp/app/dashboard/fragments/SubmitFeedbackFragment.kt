/*
 * Drives the feedback form. It sets up the comment field with scrolling, a touch handler and a
 * FieldTextWatcher, and it routes submit and close clicks through ClickListeners. A trial survey
 * line appears only when the configuration holds a non-blank static_resources/survey_url; it then
 * shows underlined text and opens that URL when tapped. Any result posted to submitResultView
 * closes the screen the same way the close button does.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import accessibility.showMessage
import lorvolia.FieldTextWatcher
import app.binding.SubmitFeedbackBinding
import app.dashboard.callbacks.SubmitFeedbackHiltBase
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.config.ServiceProvider
import dagger.hilt.android.AndroidEntryPoint
import app.home.OnTouchHandler
import app.home2.ReportBugViewModel

@AndroidEntryPoint
class SubmitFeedbackFragment: SubmitFeedbackHiltBase<SubmitFeedbackBinding>() {
    /**
     * Uses the same view model class as the bug report, but viewModels() scopes this instance to
     * this fragment alone.
     */
    private val viewModel: ReportBugViewModel by viewModels()

    override fun getBindingInitializer(): (LayoutInflater) -> SubmitFeedbackBinding = SubmitFeedbackBinding::inflate

    override fun getScreenName(): ScreenName {
        return ScreenName.SubmitFeedback
    }

    override fun createView(inflater: LayoutInflater, binding: SubmitFeedbackBinding?): View? {
        return binding?.rootView
    }

    override fun getPageState(): ReportBugViewModel {
        return viewModel
    }

    override fun bindContent(binding: SubmitFeedbackBinding) {
        hideProgress()
        showMessage(binding.letUsText, binding.letUsText.text.toString(),",heading" , 4)
        binding.commentEditText.setMovementMethod(ScrollingMovementMethod())
        binding.commentEditText.setOnTouchListener(OnTouchHandler(2))
        binding.commentEditText.addTextChangedListener(FieldTextWatcher(3, binding))
        binding.submitButton.setOnClickListener{v->
            ClickListeners.clickSubmitButton(context, v, this@SubmitFeedbackFragment)
        }
        binding.closeButton.setOnClickListener{
            ClickListeners.onClickClose(this)
        }

        val surveyUrl = ServiceProvider.getInstance()
            .getConfigValue(listOf("static_resources", "survey_url"))

        val trialSurveyText = binding.trailSurveyText

        // A missing URL, or one that is empty or only whitespace, hides the survey line.
        if (surveyUrl != null && !surveyUrl.isBlank()) {
            trialSurveyText.visibility = android.view.View.VISIBLE
            val combinedText = getString(R.string.label_text_trial_survy_desc, surveyUrl)
            showMessage(trialSurveyText, combinedText, ",link", 4)
            val spanString = SpannableString(getString(R.string.feedback_submission_trail_survey_text, surveyUrl))
            // The underline runs from index 36 to the end of the string; setSpan throws
            // IndexOutOfBoundsException if the formatted string is shorter than 36 characters.
            spanString.setSpan(UnderlineSpan(), 36, spanString.length, 0)
            // This assignment runs after showMessage, so the view ends up showing the underlined
            // string.
            trialSurveyText.text = spanString

            trialSurveyText.setOnClickListener {
                goToUrl(surveyUrl)
            }
        } else {
            trialSurveyText.visibility = android.view.View.GONE
        }
        // The observer is tied to the view lifecycle, and any submit result closes the screen.
        viewModel.submitResultView.observe(viewLifecycleOwner) {
            ClickListeners.onClickClose(this@SubmitFeedbackFragment)
        }
    }
}
