/*
 * Add-phone-number screen. During binding it observes the view model's add-number LiveData,
 * launches a job that fetches notification details, and wires the submit and cancel clicks and a
 * text watcher on the phone input. Once the binding is attached, it builds accessibility
 * descriptions for the submit button and the phone input. Their text comes from methods looked up
 * by reflection, each taking one int and invoked on the context with a string resource id. The
 * toolbar and app bar are both hidden.
 */
package com.pelvatix.homeapp.altaza.settings.view.fragment

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.internal.e0_2
import androidx.compose.ui.platform.t_2
import androidx.fragment.app.viewModels
import app.awareness.FragmentActionClickListener
import app.binding.AddPhoneNumberBinding
import app.binding2.AddPhoneNumberFragmentBase
import app.binding2.InputTextWatcher
import app.notification.settings.FetchNotificationDetailsJob
import app.notification.settings.NotificationSettingsViewModel
import app.reflect.CharCursor
import bootstrap.CodeMapper
import app.reflect.CodecUtil
import bootstrap.KeyProvider
import bootstrap.MaskProvider
import bootstrap.OffsetProvider
import bootstrap.SaltProvider
import bootstrap.SeedProvider
import bootstrap.ShiftProvider
import app.reflect.StringCodec
import bootstrap.StringDecoder
import bootstrap.TextUnscrambler
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import java.lang.reflect.InvocationTargetException

class AddPhoneNumberFragment : AddPhoneNumberFragmentBase<AddPhoneNumberBinding>() {

    override fun getScreenName(): ScreenName =
            ScreenName.AltaZaNotificationAddNumber

    override fun isToolbarVisible(): Boolean =
            false

    /**
     * Scoped to this fragment through viewModels(). The same instance is returned by getPageState.
     */
    private val vm: NotificationSettingsViewModel by viewModels()

    override fun getBindingInitializer(): (LayoutInflater) -> AddPhoneNumberBinding = AddPhoneNumberBinding::inflate

    /**
     * Created once per fragment instance and reused every time bindContent registers it.
     */
    private val observer = e0_2(6, this)

    override fun getPageState(): Any =
            vm

    override fun bindContent(viewBinding: AddPhoneNumberBinding) {
        // Tying the observation to viewLifecycleOwner removes it when the view is destroyed, so a
        // re-created view does not stack a second active registration.
        vm.addMobileNumberLiveData.observe(viewLifecycleOwner, observer)
        // The fetch job receives the view model and a null second argument, and runs through
        // CommonUtils.launchInScope with the view model.
        CommonUtils.launchInScope(vm, FetchNotificationDetailsJob(vm, null))

        viewBinding.submitButton.setOnClickListener(e_2(29, this, viewBinding))
        viewBinding.cancelButton.setOnClickListener(FragmentActionClickListener(5, this))

        // The watcher receives this fragment, the binding twice and index 0.
        viewBinding.phoneInput.addTextChangedListener(InputTextWatcher(this, viewBinding, viewBinding, 0))

        hideProgress()
    }

    /**
     * The phone input's content description is replaced only when it already holds text, so an
     * empty field keeps whatever description it had.
     */
    override fun onBindingAttached(viewBinding: AddPhoneNumberBinding) {
        val phoneInput = viewBinding.phoneInput
        val text = phoneInput.text
        if (text.length > 0) {
            phoneInput.contentDescription = phoneInput.text
        }
        val submitButton = viewBinding.submitButton
        // The submit button's enabled state picks the description. When enabled, it is just the
        // verify text. When disabled, it is the verify text, a decoded separator and the disabled
        // text joined together.
        val submit = submitButton.isEnabled
        // Owner classes and method names are decoded at runtime and the methods invoked reflectively
        if (submit) {
            val context = requireContext()
            val contextClass = Class.forName(
                StringCodec.unscramble("", (SeedProvider.value() xor 0xffffdeef.toInt()).toShort())
            )
            // Provider values are XORed with a constant, cut to 16 bits, then widened back with
            // sign extension. For example, a result of 0x18000 becomes 0x8000, which is -32768.
            val methodKey = (SaltProvider.value() xor 0x132a).toShort().toInt()
            val methodShift = (SaltProvider.value() xor 0x451a).toShort().toInt()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            // Each code point is shifted within its CodeMapper range by an offset that depends on
            // its position. For example, with key 3, shift 1 and position 2, index 10 maps to 10 -
            // (3 + 2) + 1 = 6.
            while (methodCursor.hasNext()) {
                val codePoint = methodCursor.next()
                val mapper = CodeMapper.of(codePoint)
                methodCodes[methodLength] =
                    mapper.fromIndex(mapper.toIndex(codePoint) - (methodKey + methodLength) + methodShift)
                methodLength++
            }
            // getMethod finds public methods only, and needs an exact single int parameter.
            val method = contextClass.getMethod(String(methodCodes, 0, methodLength), Int::class.javaPrimitiveType)
            val result = try {
                method.isAccessible = true
                method.invoke(context, R.string.verify)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // This non-null cast throws if the call returns null. The disabled branch below casts
            // to String? instead.
            val verifyText = result as String
            ViewCompat.setAccessibilityDelegate(submitButton, t_2(false, verifyText, null))
        } else {
            val context = requireContext()
            val classKey = (KeyProvider.value() xor 0x1826).toShort().toInt()
            val classStep = (KeyProvider.value() xor 0x5575).toShort().toInt()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val codePoint = classCursor.next()
                val mapper = CodeMapper.of(codePoint)
                // Here the offset is (position × step) XOR key. For example, with position 2, step
                // 3 and key 5, 6 XOR 5 gives 3.
                classCodes[classLength] = mapper.fromIndex(mapper.toIndex(codePoint) - ((classLength * classStep) xor classKey))
                classLength++
            }
            val contextClass = Class.forName(String(classCodes, 0, classLength))
            val methodKey = (SaltProvider.value() xor 0x1dff).toShort().toInt()
            val methodStep = (SaltProvider.value() xor 0x406e).toShort().toInt()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val codePoint = methodCursor.next()
                val mapper = CodeMapper.of(codePoint)
                // The position selects a StringCodec.keys entry modulo its size, so names longer
                // than that array reuse entries from the start.
                methodCodes[methodLength] = mapper.fromIndex(
                    mapper.toIndex(codePoint) -
                        (StringCodec.keys[methodLength % StringCodec.keys.size].toInt() xor (methodLength * methodStep + methodKey))
                )
                methodLength++
            }
            val method = contextClass.getMethod(String(methodCodes, 0, methodLength), Int::class.javaPrimitiveType)
            val result = try {
                method.isAccessible = true
                method.invoke(context, R.string.verify)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val verifyText = result as String?

            val disabledContext = requireContext()
            val disabledClass = Class.forName(
                StringDecoder.decode("", (SaltProvider.value() xor 0x6ac2).toShort())
            )
            val disabledKey = (ShiftProvider.value() xor 0x576d).toShort().toInt()
            val disabledCodes = IntArray("".length)
            val disabledCursor = CharCursor("")
            var disabledLength = 0
            while (disabledCursor.hasNext()) {
                val codePoint = disabledCursor.next()
                val mapper = CodeMapper.of(codePoint)
                disabledCodes[disabledLength] =
                    mapper.fromIndex(mapper.toIndex(codePoint) - (disabledKey + disabledKey + disabledLength))
                disabledLength++
            }
            val disabledMethod = disabledClass.getMethod(String(disabledCodes, 0, disabledLength), Int::class.javaPrimitiveType)
            val disabledResult = try {
                disabledMethod.isAccessible = true
                disabledMethod.invoke(disabledContext, R.string.disabled_text)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val disabledText = disabledResult as String?
            val description = verifyText +
                StringDecoder.decodeWithPair(
                    "",
                    (ShiftProvider.value() xor 0x33e6).toShort(),
                    (ShiftProvider.value() xor 0x743f).toShort()
                ) + disabledText
            // setAccessibilityDelegate replaces any delegate set earlier on the button.
            ViewCompat.setAccessibilityDelegate(submitButton, t_2(false, description, null))
        }

        // The phone input's spoken description is built from the phone-number label, a decoded
        // separator, the current input text and a decoded suffix.
        val context = requireContext()
        val contextClass = Class.forName(StringCodec.decode("", (OffsetProvider.value() xor 0x59bb).toShort()))
        val method = contextClass.getMethod(
            TextUnscrambler.unscramble(
                "",
                (MaskProvider.value() xor 0xffff89d6.toInt()).toShort(),
                (MaskProvider.value() xor 0xffffde6a.toInt()).toShort()
            ),
            Int::class.javaPrimitiveType
        )
        val result = try {
            method.isAccessible = true
            method.invoke(context, R.string.phone_number)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val phoneNumberLabel = result as String?
        val phoneText = phoneInput.text
        val builder = StringBuilder().append(phoneNumberLabel)
            .append(CodecUtil.decode("", (MaskProvider.value() xor 0xffffb4ac.toInt()).toShort()))
            .append(phoneText as Any?)
        val suffixKey = (KeyProvider.value() xor 0x714c).toShort().toInt()
        val suffixCodes = IntArray("".length)
        val suffixCursor = CharCursor("")
        var suffixLength = 0
        while (suffixCursor.hasNext()) {
            val codePoint = suffixCursor.next()
            val mapper = CodeMapper.of(codePoint)
            // The suffix offset is the key XOR the position.
            suffixCodes[suffixLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (suffixKey xor suffixLength))
            suffixLength++
        }
        val phoneDescription = builder.append(String(suffixCodes, 0, suffixLength)).toString()
        ViewCompat.setAccessibilityDelegate(phoneInput, t_2(false, phoneDescription, null))
    }

    /**
     * Returns null when the binding is null.
     */
    override fun createView(inflater: LayoutInflater, viewBinding: AddPhoneNumberBinding?): View? {
        return viewBinding?.root
    }

    override fun shouldShowAppBar(): Boolean =
            false

}
