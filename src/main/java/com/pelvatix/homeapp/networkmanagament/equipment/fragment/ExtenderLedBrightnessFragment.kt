/*
 * Shows a summary row for an extender: its icon, its name with a tooltip, its online or offline
 * status, its model number, and which device manages it. Tapping the row opens the LED brightness
 * settings. The model details and status come from the navigation arguments. The "managed by" name
 * comes from a DeviceInfoViewModel scoped to the activity, so other fragments of the same activity
 * share it. The status text and its color are set through reflection. A class name and a method
 * name are produced at run time by decoder helpers. That method is then invoked on the Context
 * with a color resource id.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.InnerRowBinding
import app.binding2.BindingFactory
import app.equipment.router.DeviceInfoViewModel
import app.equipment.ui.ExtenderLedBrightnessFragmentArgs
import app.reflect.CharCodec
import app.reflect.CodePointReader
import app.reflect.DualKeyDecoder
import app.reflect.KeyDecoder
import app.reflect.KeySource
import app.reflect.MaskSource
import app.reflect.RandomSource
import app.reflect.SaltSource
import app.reflect.SeedSource
import app.reflect.ShortKeyDecoder
import app.reflect.SimpleDecoder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.common.view.ToolTipTextView
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import java.lang.reflect.InvocationTargetException
import java.util.Locale

class ExtenderLedBrightnessFragment() : BaseFragment<InnerRowBinding>() {

  /**
   * Navigation arguments that supply modelNo, modelName and onlineStatus as used below.
   */
  private val colorProvider: ExtenderLedBrightnessFragmentArgs by navArgs()
  private val viewModel: DeviceInfoViewModel by activityViewModels()

  val viewBindingInflater: (LayoutInflater) -> InnerRowBinding = { BindingFactory(24).invoke(it) as InnerRowBinding }

  override fun getScreenName(): ScreenName {
    return ScreenName.LEDBrightness

  }

  override fun getPageState(): Any? {
    return viewModel
  }

  override fun bindContent(binding: InnerRowBinding) {
    hideProgress()
    binding.innerBinding.let { inner ->
      val resId = CommonUtils.getResourceId(
        requireActivity(),
        colorProvider.modelNo?.lowercase(Locale.ROOT)
      )

      // The model number is lowercased with Locale.ROOT, so the lookup key does not change with
      // the device language. A null id leaves the icon at its layout default.
      resId?.let {
        (inner.iconView as ImageView).setImageResource(it.toInt())
      }

      (inner.lastView as ToolTipTextView).run {
        init()
        // A missing model name shows as an empty string rather than "null".
        text = colorProvider.modelName ?: ""
        setIconClickListener { showBottomSheetDialog() }
      }
      // parseBoolean is true only for "true" in any letter case. A null or any other value selects
      // the offline branch.
      val isConnect = java.lang.Boolean.parseBoolean(colorProvider.onlineStatus)
      when (isConnect) {
        true -> {
          (inner.firstView as TextView).text = ShortKeyDecoder.reveal("", (SeedSource.seed() xor 0x7560).toShort())
          val statusView = inner.firstView as TextView
          val context = requireContext()
          // The class is loaded by a name returned from the decoder. An unknown name throws
          // ClassNotFoundException here.
          val colorClass = Class.forName(ShortKeyDecoder.unmask("", (SeedSource.seed() xor 0x2078).toShort()))
          val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
          val arguments = arrayOf<Any?>(R.color.green)
          val nameKey = (SaltSource.seed() xor 0x3e77).toShort()
          val nameOffset = (SaltSource.seed() xor 0x1768).toShort()
          val codePoints = IntArray("".length)
          val reader = CodePointReader("")
          // Index into codePoints. After the loop it is also the count of code points written,
          // which is used as the length of the built name.
          var index = 0
          // Rebuilds the method name one code point at a time
          while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point is lowered by nameKey + index + nameOffset, so the shift grows by
            // one per position. With key k and offset o, the code point at index 2 drops by k + 2
            // + o.
            codePoints[index] = codec.fromInt(codec.toInt(codePoint) - (nameKey + index) - nameOffset)
            index++
          }
          // The lookup asks for a public method taking a single int. getMethod throws
          // NoSuchMethodException if none has the built name.
          val method = colorClass.getMethod(String(codePoints, 0, index), *parameterTypes)
          val color = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
          } catch (e: InvocationTargetException) {
            // Reflection wraps anything the target throws in InvocationTargetException. Rethrowing
            // the cause surfaces the original exception.
            throw e.cause!!
          }
          // The cast assumes the invoked method returns an int color. Any other return type throws
          // ClassCastException.
          statusView.setTextColor(color as Int)
        }

        // The offline branch follows the same reflective pattern with R.color.black. Here the
        // method name comes from a single decoder call instead of the code-point loop.
        false -> {
          (inner.firstView as TextView).text = DualKeyDecoder.unmask("", (KeySource.seed() xor 0x2c0).toShort(), (KeySource.seed() xor 0x6e6e).toShort())
          val statusView = inner.firstView as TextView
          val context = requireContext()
          val colorClass = Class.forName(SimpleDecoder.reveal("", (RandomSource.seed() xor 0x2eb8).toShort()))
          val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
          val arguments = arrayOf<Any?>(R.color.black)
          val method = colorClass.getMethod(KeyDecoder.unmask("", (MaskSource.seed() xor 0xffffb1ec.toInt()).toShort()), *parameterTypes)
          val color = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
          } catch (e: InvocationTargetException) {
            throw e.cause!!
          }
          statusView.setTextColor(color as Int)
        }
      }

      // Falls back to the generic router label when the view model has no device type name.
      binding.textView.text = getString(R.string.managed_by_the_router,viewModel.getDeviceTypeName() ?: getString(
        R.string.router))
      (inner.secondView as TextView).text = getString(R.string.hero_area_model_number, colorProvider.modelNo?.uppercase())
      binding.contentLayout.setOnClickListener {

        findNavController().navigate(ExtenderLedBrightnessFragmentDirections.actionToExtenderLedBrightnessSettingsFragment())

      }


    }

  }

  override fun getBindingInitializer(): Function1<LayoutInflater, InnerRowBinding> {
    return viewBindingInflater
  }

  /**
   * Returns null when there is no binding.
   */
  override fun createView(inflater: LayoutInflater, binding: InnerRowBinding?): View? {
    return binding?.rootLayout?.rootView
  }


}
