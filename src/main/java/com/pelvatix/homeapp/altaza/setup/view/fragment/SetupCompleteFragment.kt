/*
 * Shows the setup-complete screen with a primary and a secondary button. bindContent hides the
 * action bar and progress, wires the buttons to SetupCompleteClickListener with ids 0 and 1, and
 * reports the HOME_AWARENESS_SETUP rating action. The binding comes from BindingFactory(11) cast
 * to ButtonBarBinding, and the screen keeps no page state.
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import app.binding2.BindingFactory
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.ButtonBarBinding
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import com.pelvatix.vz_common_mw_lib.rating.RatingActions
import app.rating.RatingActionReporter
import app.altaza.setup.SetupCompleteClickListener
import app.altaza.setup.SetupCompleteFragmentBase

/**
 * A simple [Fragment] subclass.
 */
class SetupCompleteFragment : SetupCompleteFragmentBase<ButtonBarBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0

    }

    override fun getScreenName(): ScreenName {
        return ScreenName.AltaZaSetupCompleted
    }

    /**
     * Together with isToolbarVisible, both the app bar and the toolbar are reported hidden.
     */
    override fun shouldShowAppBar() = false

    /**
     * The cast to AppCompatActivity? lets a null activity through but throws if the host is
     * another Activity type. The ?. chain skips hide when the activity or its supportActionBar is
     * null.
     */
    override fun bindContent(binding: ButtonBarBinding) {
        (activity as AppCompatActivity?)?.supportActionBar?.hide()

        hideProgress()
        binding.apply {
            primaryButton.setOnClickListener(SetupCompleteClickListener(this@SetupCompleteFragment, 0))
            secondaryButton.setOnClickListener(SetupCompleteClickListener(this@SetupCompleteFragment, 1))
        }

        // Runs on every bindContent, so each rebind of the view sends the rating action again.
        RatingActionReporter.sendRatingAction(RatingActions.HOME_AWARENESS_SETUP)
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun getBindingInitializer(): (inflater: LayoutInflater)->ButtonBarBinding {
        // The as cast throws ClassCastException if the factory returns anything other than a
        // ButtonBarBinding.
        return { BindingFactory(11).invoke(it) as ButtonBarBinding }
    }

    /**
     * Returns null, unlike sibling screens that return their view model.
     */
    override fun getPageState(): Any? {
        return null
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: ButtonBarBinding?
    ): View? {
        return binding?.root?.rootView
    }

}
