/*
 * Shows the WPS auto-disabled card: a binding from ViewBindingFactory, an action button and a
 * bulleted list built from one multi-line string resource, then hides progress. It supplies no
 * page state.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import app.awareness.FragmentActionClickListener
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.binding.ButtonCardBinding
import app.equipment.ui.WPSAutoDisabledFragmentBase
import app.equipment.ui.ViewBindingFactory

class WPSAutoDisabledFragment : WPSAutoDisabledFragmentBase<ButtonCardBinding>() {

    /**
     * ViewBindingFactory(0) returns an untyped value that is cast here; a binding of another type
     * would throw ClassCastException at inflation.
     */
    private val toolbarConfig: (LayoutInflater) -> ButtonCardBinding = { ViewBindingFactory(0).invoke(it) as ButtonCardBinding }

    override fun getBindingInitializer(): (LayoutInflater) -> ButtonCardBinding {
        return toolbarConfig
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: ButtonCardBinding?
    ): View? {
        // rootView is the topmost view of the hierarchy the root belongs to; before the root is
        // attached, that is the root itself.
        return binding?.root?.rootView
    }

    override fun bindContent(binding: ButtonCardBinding) {
        binding.btnAction.setOnClickListener(FragmentActionClickListener(20, this))

        // Each newline-separated line becomes one bullet; a trailing newline in the resource
        // yields an empty last bullet.
        val lines = getString(R.string.wps_auto_disabled_conditions).split("\n")
        val stringList: List<String> = ArrayList(lines)
        val bulletPointList = SpannableStringBuilder()

        for (point in stringList) {
            // The added newline makes each line its own paragraph, which BulletSpan needs; 20 is
            // the gap in pixels between bullet and text.
            val spannableString = SpannableString("$point\n")
            spannableString.setSpan(BulletSpan(20), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            bulletPointList.append(spannableString)
        }
        binding.tvConditions.text = bulletPointList

        // Progress is hidden only after all content is bound.
        hideProgress()
    }

    override fun getPageState(): Any? {
        return null
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.WPS_AUTO_DISABLED
    }


}
