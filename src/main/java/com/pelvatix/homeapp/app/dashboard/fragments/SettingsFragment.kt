/*
 * Shows a two-text screen reported under the More screen name, with a PlaceholderViewModel as its
 * page state. The title and the subtitle each get their own SettingsClickListener, created with
 * different indexes.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.TwoTextBinding
import app.dashboard.callbacks.BindingLambda
import app.dashboard.callbacks.SettingsClickListener
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.home2.PlaceholderViewModel

class SettingsFragment : BaseFragment<TwoTextBinding>() {
    private val viewModel: PlaceholderViewModel by viewModels()

    /**
     * The cast throws ClassCastException if BindingLambda(1) returns anything other than a
     * TwoTextBinding.
     */
    override fun getBindingInitializer(): (LayoutInflater) -> TwoTextBinding = { BindingLambda(1).invoke(it) as TwoTextBinding }

    override fun getScreenName(): ScreenName {
        return ScreenName.More
    }

    override fun createView(inflater: LayoutInflater, binding: TwoTextBinding?): View? {
        // View.getRootView returns the topmost view of the hierarchy, which is the view itself
        // until it is attached.
        return binding?.rootView?.rootView
    }

    override fun getPageState(): Any {
        return viewModel
    }

    override fun bindContent(binding: TwoTextBinding) {
        binding.title.setOnClickListener(SettingsClickListener(this, 0))
        binding.subtitle.setOnClickListener(SettingsClickListener(this, 1))
    }
}
