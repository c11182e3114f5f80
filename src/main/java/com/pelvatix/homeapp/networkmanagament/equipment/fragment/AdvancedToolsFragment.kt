/*
 * Builds the advanced-tools screen, which has a description with a bolded host name and a button
 * that opens a subscreen. The host name shown depends on the type of the current device.
 * AdvancedToolsFragmentBase gets the binding inflater, root view, content binding and page state
 * from this class's overrides. The page state is a fragment-scoped RepositoryViewModel.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.ConstraintTextButtonBinding
import app.binding2.BindingFactory
import app.equipment.router.RepositoryViewModel
import app.equipment.ui.AdvancedToolsFragmentBase
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName

class AdvancedToolsFragment :
  AdvancedToolsFragmentBase<ConstraintTextButtonBinding>() {

  private val viewModel: RepositoryViewModel by viewModels()

  /**
   * The cast assumes the factory builds a ConstraintTextButtonBinding for this argument. Any other
   * result throws ClassCastException the first time the inflater runs.
   */
  val viewBindingInflater: (LayoutInflater) -> ConstraintTextButtonBinding = { BindingFactory(23).invoke(it) as ConstraintTextButtonBinding }

  override fun getScreenName(): ScreenName {
    return ScreenName.AdvancedTools
  }

  override fun bindContent(binding: ConstraintTextButtonBinding) {
    hideProgress()
    binding.primaryButton.setOnClickListener {
      postAnalyticAction(VZAnalyticConstants.ButtonActions.GO_TO)
      // The analytics action is posted on every tap. Navigation happens only when
      // isConnectedToHa() returns true. Otherwise the tap does nothing visible.
      if (isConnectedToHa()) {
        findNavController().navigate(R.id.action_to_advanced_tools_subscreen)
      }
    }
    // A null current device or a null device type falls through to the else branch, which shows
    // "panel.example".
    when (CommonUtils.getCurrentDevice()?.deviceType) {
      NetworkDeviceType.MahiPlus -> {
        setDescriptionText("portal.example", binding)
      }

      NetworkDeviceType.JARVIS, NetworkDeviceType.PEGASUS -> {
        setDescriptionText("console.example", binding)
      }

      else -> {
        setDescriptionText("panel.example", binding)
      }
    }
  }
  /**
   * Inserts url at the fixed character offset 43 of the string resource, then bolds exactly the
   * inserted range. For example, "console.example" is 15 characters, so the span covers 43 to 58.
   * The resource must have at least 43 characters, or insert throws IndexOutOfBoundsException.
   */
  fun setDescriptionText(url:String, binding: ConstraintTextButtonBinding?) {
    val text = getResources().getString(R.string.desc_advanced_tools_1)
    val spannable = SpannableStringBuilder(text)
    spannable.insert(43, url)
    spannable.setSpan(StyleSpan(Typeface.BOLD), 43, 43 + url.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // When binding is null the spannable is built but not shown anywhere.
    binding?.textView?.text = spannable
  }
  override fun getPageState(): Any? {
    return this.viewModel
  }

  override fun getBindingInitializer(): Function1<LayoutInflater, ConstraintTextButtonBinding> {
    return viewBindingInflater
  }

  /**
   * Returns null when there is no binding.
   */
  override fun createView(inflater: LayoutInflater, binding: ConstraintTextButtonBinding?): View? {
    return binding?.rootLayout?.rootView
  }
}
