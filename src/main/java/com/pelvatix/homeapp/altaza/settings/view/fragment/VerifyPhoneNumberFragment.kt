/*
 * Runs a phone-number verification screen. It shows a subtitle built from the sent-code string and
 * the last two characters of an argument, watches the code input, wires the submit, back and
 * resend buttons, and observes success and error events on NotificationSettingsViewModel. One
 * lazily created SMS receiver is given a SmsCodeListener and registered through a reflective call
 * in onStart, then passed to another reflective call in onStop, so the same instance spans each
 * start/stop pair. Accessibility descriptions come from resource strings fetched through methods
 * resolved by reflection, with class and method names decoded at runtime by keyed character
 * shifts. bindContent also starts the SMS user-consent flow, and onActivityResult matches the
 * returned message for request code 111 and logs the match masked.
 */
package com.pelvatix.homeapp.altaza.settings.view.fragment

import androidx.core.view.ViewCompat
import lorvolia.FieldTextWatcher
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.t_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.VerifyPhoneNumberBinding
import app.binding2.BindingFactory
import com.pelvatix.homeapp.common.view.BaseFragment
import app.binding2.DispatchClickListener
import app.binding2.SmsCodeListener
import app.binding2.VerifyPhoneClickListener
import app.binding2.VerifyPhoneNumberFragmentArgs
import app.binding2.VerifyPhoneObserver
import app.binding2.VerifyPhoneTextWatcher
import app.notification.settings.NotificationSettingsViewModel
import app.sms.SmsRetrieverReceiver
import bootstrap.AlphaKey
import bootstrap.BetaKey
import bootstrap.CharCodec
import app.reflect.CharCursor
import bootstrap.DeltaKey
import bootstrap.EpsilonKey
import bootstrap.GammaKey
import bootstrap.KeyTable
import bootstrap.MaskDecoder
import bootstrap.MixDecoder
import bootstrap.OffsetDecoder
import bootstrap.PairDecoder
import bootstrap.StringDecoder
import bootstrap.TableDecoder
import bootstrap.ZetaKey
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.Feature
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import java.lang.reflect.InvocationTargetException
import java.util.regex.Pattern
import logging.TaggedLogger

/**
 * Supplies BaseFragment with the binding factory, root view, screen name and page state through
 * overrides, and does its wiring in bindContent.
 */
class VerifyPhoneNumberFragment : BaseFragment<VerifyPhoneNumberBinding>() {
    /**
     * Holds the receiver that picks up the retrieved SMS
     */
    val lazyController: Lazy<SmsRetrieverReceiver?> = lazy { SmsRetrieverReceiver() }

    /**
     * Scoped to this fragment by viewModels(), so the events observed in bindContent and the
     * object returned by getPageState are one instance.
     */
    val viewModel: NotificationSettingsViewModel by viewModels()

    /**
     * Typed view of the navigation arguments; bindContent reads the raw arguments bundle instead.
     */
    val args: VerifyPhoneNumberFragmentArgs by navArgs()
    val emptyText = ""
    /**
     * The cast throws ClassCastException if BindingFactory(5) yields a binding of another type.
     */
    val bindingFactory: (LayoutInflater) -> VerifyPhoneNumberBinding = { BindingFactory(5)(it) as VerifyPhoneNumberBinding }
    /**
     * Two observers of one class told apart by kind 0 and 1; bindContent attaches 0 to
     * successEvent and 1 to errorEvent.
     */
    val onSuccessObserver = VerifyPhoneObserver(this, 0)
    val onErrorObserver = VerifyPhoneObserver(this, 1)

    override fun getBindingInitializer(): (LayoutInflater) -> VerifyPhoneNumberBinding {
        return bindingFactory
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: VerifyPhoneNumberBinding?,
    ): View? {
        // Returns the binding's root, or null when no binding is passed.
        val activeBinding = binding
        return activeBinding?.let {
            activeBinding.root
        }
    }

    fun hasOwnOptionsMenu(): Boolean {
        return false
    }

    /**
     * Sets accessibility delegates on the submit button and the code input. The submit description
     * depends on the button's enabled state at call time: enabled gives the verify string alone,
     * disabled joins verify text, a decoded separator and the disabled text. Each string is
     * fetched by invoking, on the context, a reflectively found method that takes the int resource
     * id.
     */
    fun setupAccessibility(binding: androidx.viewbinding.ViewBinding) {
        // Throws ClassCastException if any other ViewBinding is passed, since the parameter is the
        // general type.
        val activeBinding = binding as VerifyPhoneNumberBinding
        val enabled = activeBinding.submitButton.isEnabled
        val submitButton = activeBinding.submitButton
        // Labels are read reflectively, with class and method names decoded at runtime
        if (enabled) {
            val context = requireContext()
            // toShort keeps the low 16 bits of the xor; the short widens back to Int in the
            // arithmetic below, so a key with its top bit set acts as a negative number.
            val classKey = (GammaKey.value() xor 0x147e).toShort()
            // Output buffer sized to the encoded input; classLength counts the codes written, so
            // String(classCodes, 0, classLength) takes only filled slots.
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val current = classCursor.next()
                val codec = CharCodec.of(current)
                // Each character shifts down by three times the key plus its index, e.g. with key
                // 10 the character at index 2 moves down by 32.
                classCodes[classLength] =
                    codec.fromCode(codec.toCode(current) - (classKey + classKey + classKey + classLength))
                classLength++
            }
            val targetClass = Class.forName(String(classCodes, 0, classLength))
            val method = targetClass.getMethod(
                PairDecoder.decode(
                    "",
                    (GammaKey.value() xor 0xc3c).toShort(),
                    (GammaKey.value() xor 0x17de).toShort(),
                ),
                Int::class.javaPrimitiveType,
            )
            // invoke returns Any?; the cast to String throws if the method returns something else.
            val verifyText = (try {
                method.isAccessible = true
                method.invoke(context, R.string.verify)
            } catch (e: InvocationTargetException) {
                // Rethrows what the invoked method threw instead of the reflection wrapper; the !!
                // throws NullPointerException if no cause is set.
                throw e.cause!!
            }) as String
            // The delegate built by t_2 carries verifyText as the button's description.
            ViewCompat.setAccessibilityDelegate(submitButton, t_2(false, verifyText, null))
        } else {
            val context = requireContext()
            val targetClass = Class.forName(
                MaskDecoder.decode("", (DeltaKey.value() xor 0xfffffc79.toInt()).toShort()),
            )
            val nameKey = (GammaKey.value() xor 0x55e6).toShort()
            val nameCodes = IntArray("".length)
            val nameCursor = CharCursor("")
            var nameLength = 0
            while (nameCursor.hasNext()) {
                val current = nameCursor.next()
                val codec = CharCodec.of(current)
                nameCodes[nameLength] = codec.fromCode(
                    codec.toCode(current) -
                        (KeyTable.KEYS[nameLength % KeyTable.KEYS.size] xor (nameKey + nameLength)),
                )
                nameLength++
            }
            val method = targetClass.getMethod(String(nameCodes, 0, nameLength), Int::class.javaPrimitiveType)
            val verifyText = (try {
                method.isAccessible = true
                method.invoke(context, R.string.verify)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as String
            val labelContext = requireContext()
            val labelClass = Class.forName(
                OffsetDecoder.decode(
                    "",
                    (BetaKey.value() xor 0x2bd1).toShort(),
                    (BetaKey.value() xor 0x4a4e).toShort(),
                ),
            )
            val labelKey = (EpsilonKey.value() xor 0x7a6).toShort()
            val labelStep = (EpsilonKey.value() xor 0x8ba).toShort()
            val labelCodes = IntArray("".length)
            val labelCursor = CharCursor("")
            var labelLength = 0
            while (labelCursor.hasNext()) {
                val current = labelCursor.next()
                val codec = CharCodec.of(current)
                labelCodes[labelLength] =
                    codec.fromCode(((labelLength * labelStep) xor labelKey.toInt()) + codec.toCode(current))
                labelLength++
            }
            val labelMethod = labelClass.getMethod(String(labelCodes, 0, labelLength), Int::class.javaPrimitiveType)
            val disabledText = (try {
                labelMethod.isAccessible = true
                labelMethod.invoke(labelContext, R.string.disabled_text)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as String
            val separatorKey = (BetaKey.value() xor 0x4166).toShort()
            val separatorCodes = IntArray("".length)
            val separatorCursor = CharCursor("")
            var separatorLength = 0
            while (separatorCursor.hasNext()) {
                val current = separatorCursor.next()
                val codec = CharCodec.of(current)
                val code = codec.toCode(current)
                separatorCodes[separatorLength] = codec.fromCode(
                    (KeyTable.KEYS[separatorLength % KeyTable.KEYS.size] xor
                        (separatorKey + separatorKey + separatorLength)) + code,
                )
                separatorLength++
            }
            val separator = String(separatorCodes, 0, separatorLength)
            // Verify label, decoded separator and disabled label are joined in that order into one
            // description.
            val description = "$verifyText$separator$disabledText"
            ViewCompat.setAccessibilityDelegate(submitButton, t_2(false, description, null))
        }
        // Built in both button states: the code label, a decoded piece, the current field text and
        // a decoded suffix.
        val codeInput = activeBinding.codeInput
        val inputContext = requireContext()
        val classKey = (DeltaKey.value() xor 0xfffff96e.toInt()).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val current = classCursor.next()
            val codec = CharCodec.of(current)
            classCodes[classLength] = codec.fromCode(codec.toCode(current) - (classKey + classLength))
            classLength++
        }
        val targetClass = Class.forName(String(classCodes, 0, classLength))
        val nameKey = (AlphaKey.value() xor 0x97c).toShort()
        val nameOffset = (AlphaKey.value() xor 0x72dc).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val current = nameCursor.next()
            val codec = CharCodec.of(current)
            // Subtracts key plus index and then adds a fixed offset, so with key 20, offset 5 and
            // index 3 the character moves down by 18.
            nameCodes[nameLength] = codec.fromCode(codec.toCode(current) - (nameKey + nameLength) + nameOffset)
            nameLength++
        }
        val method = targetClass.getMethod(String(nameCodes, 0, nameLength), Int::class.javaPrimitiveType)
        val codeLabel = (try {
            method.isAccessible = true
            method.invoke(inputContext, R.string.verification_code)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }) as String
        // The field text is read once here, so the description holds the content at call time;
        // this method does not update it on later edits.
        val text = codeInput.text
        val builder = StringBuilder().append(codeLabel)
            .append(
                MixDecoder.decode(
                    "",
                    (AlphaKey.value() xor 0x2ebd).toShort(),
                    (AlphaKey.value() xor 0x6de1).toShort(),
                ),
            ).append(text)
        val suffixKey = (EpsilonKey.value() xor 0x6bd3).toShort()
        val suffixStep = (EpsilonKey.value() xor 0x11ce).toShort()
        val suffixCodes = IntArray("".length)
        val suffixCursor = CharCursor("")
        var suffixLength = 0
        while (suffixCursor.hasNext()) {
            val current = suffixCursor.next()
            val codec = CharCodec.of(current)
            suffixCodes[suffixLength] =
                codec.fromCode(codec.toCode(current) - ((suffixLength * suffixStep) xor suffixKey.toInt()))
            suffixLength++
        }
        val description = builder.append(String(suffixCodes, 0, suffixLength)).toString()
        ViewCompat.setAccessibilityDelegate(codeInput, t_2(false, description, null))
    }

    override fun bindContent(binding: VerifyPhoneNumberBinding) {
        val activeBinding = binding
        // Runs before the submit button is disabled below, so it reads the enabled state left by
        // the inflated layout.
        setupAccessibility(activeBinding)
        viewModel.successEvent.observe(viewLifecycleOwner, onSuccessObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, onErrorObserver)

        // Starts disabled; nothing in this method enables it again.
        activeBinding.submitButton.isEnabled = false
        val sentCode = resources.getString(R.string.sent_code)
        // Keeps the last two characters of a string argument, e.g. a value ending in 4567 gives
        // 67; a missing bundle or entry gives null.
        val phoneSuffix = arguments?.getString("")?.takeLast(2)
        activeBinding.subtitle.text = x0_2.e(sentCode, phoneSuffix)
        val codeInput = activeBinding.codeInput
        // Two text watchers share this field: this one receives kind 0, the binding and the
        // fragment, and the one added at the end receives 6 and the fragment.
        codeInput.addTextChangedListener(VerifyPhoneTextWatcher(0, activeBinding, this))
        // DispatchClickListener gets kind 2 together with the fragment and the binding.
        activeBinding.submitButton.setOnClickListener(DispatchClickListener(2, this, activeBinding))
        // VerifyPhoneClickListener: 0 resends the code, any other kind closes the screen.
        activeBinding.backButton.setOnClickListener(VerifyPhoneClickListener(this, 1))
        activeBinding.resendButton.setOnClickListener(VerifyPhoneClickListener(this, 0))
        codeInput.addTextChangedListener(FieldTextWatcher(6, this))

        // Request an SMS retriever client to start a retriever use case
        val context = requireContext()
        // User consent: the receiver gets a consent intent for the incoming code message.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }

    override fun shouldShowAppBar(): Boolean {
        return false
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.AltaZaNotificationOTP
    }

    /**
     * Handles only request code 111 and only when result data is present; resultCode is not
     * checked. The message extra is matched against a compiled pattern, and the first match is
     * logged as asterisks of its length, e.g. a six-character match logs six asterisks between the
     * two strings passed to x0_2.f.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111) {
            if (data != null) {
                val message = data.getStringExtra("")
                val pattern: Pattern = Pattern.compile("")
                // Pattern.matcher throws NullPointerException when the extra is absent and message
                // is null.
                val matcher = pattern.matcher(message)
                if (matcher.find()) {
                    val verificationCode = matcher.group(0)
                    (logger as TaggedLogger).error(x0_2.f("", "*".repeat(verificationCode.length), ""))
                }
            }
        }
    }

    /**
     * Points the receiver at a SmsCodeListener, builds an IntentFilter from a decoded action, then
     * invokes on the context a method resolved by decoded name with two decoded class types and
     * int, passing the receiver, the filter and 4.
     */
    override fun onStart() {
        super.onStart()
        // Hand codes found by the receiver back to this screen
        val controller = lazyController
        val receiver = controller.value
        if (receiver != null) {
            // Set on every start, so each start installs a new listener in place of the previous
            // one.
            receiver.host = SmsCodeListener(this)
        }
        val actionKey = (DeltaKey.value() xor 0xffffa1b3.toInt()).toShort()
        val actionStep = (DeltaKey.value() xor 0xffff8892.toInt()).toShort()
        val actionCodes = IntArray("".length)
        val actionCursor = CharCursor("")
        var actionLength = 0
        while (actionCursor.hasNext()) {
            val current = actionCursor.next()
            val codec = CharCodec.of(current)
            actionCodes[actionLength] = codec.fromCode(
                codec.toCode(current) -
                    (KeyTable.KEYS[actionLength % KeyTable.KEYS.size] xor (actionLength * actionStep + actionKey)),
            )
            actionLength++
        }
        val filter = IntentFilter(String(actionCodes, 0, actionLength))
        val context = requireContext()
        // The same lazy instance as above, so the object passed on is the one that just received
        // the listener.
        val currentReceiver = controller.value
        val targetClass = Class.forName(StringDecoder.decode("", (BetaKey.value() xor 0x1b13).toShort()))
        val parameterTypes = arrayOfNulls<Class<*>>(3)
        val firstTypeKey = (AlphaKey.value() xor 0x7841).toShort()
        val firstTypeCodes = IntArray("".length)
        val firstTypeCursor = CharCursor("")
        var firstTypeLength = 0
        while (firstTypeCursor.hasNext()) {
            val current = firstTypeCursor.next()
            val codec = CharCodec.of(current)
            firstTypeCodes[firstTypeLength] =
                codec.fromCode(codec.toCode(current) - (firstTypeKey + firstTypeKey + firstTypeLength))
            firstTypeLength++
        }
        parameterTypes[0] = Class.forName(String(firstTypeCodes, 0, firstTypeLength))
        val secondTypeKey = (BetaKey.value() xor 0x1cc9).toShort()
        val secondTypeStep = (BetaKey.value() xor 0x5c2d).toShort()
        val secondTypeCodes = IntArray("".length)
        val secondTypeCursor = CharCursor("")
        var secondTypeLength = 0
        while (secondTypeCursor.hasNext()) {
            val current = secondTypeCursor.next()
            val codec = CharCodec.of(current)
            val code = codec.toCode(current)
            secondTypeCodes[secondTypeLength] = codec.fromCode(
                (KeyTable.KEYS[secondTypeLength % KeyTable.KEYS.size] xor
                    (secondTypeKey + secondTypeKey + secondTypeLength * secondTypeStep)) + code,
            )
            secondTypeLength++
        }
        parameterTypes[1] = Class.forName(String(secondTypeCodes, 0, secondTypeLength))
        // Primitive int, matching the literal 4 placed third in callArguments.
        parameterTypes[2] = Int::class.javaPrimitiveType
        val callArguments = arrayOf<Any?>(currentReceiver, filter, 4)
        val method = targetClass.getMethod(
            StringDecoder.decodeAlternate("", (ZetaKey.value() xor 0xffffc385.toInt()).toShort()),
            *parameterTypes,
        )
        try {
            method.isAccessible = true
            // The spread passes the three arguments positionally, in parameterTypes order.
            method.invoke(context, *callArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Passes the lazily created receiver to a reflective call on the context whose single
     * parameter has a decoded type; reading lazyController.value here creates a receiver if none
     * exists yet.
     */
    override fun onStop() {
        super.onStop()

        // Failures while releasing the receiver are only printed
        try {
            val context = requireContext()
            val receiver = lazyController.value
            val classKey = (BetaKey.value() xor 0x5281).toShort()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val current = classCursor.next()
                val codec = CharCodec.of(current)
                classCodes[classLength] =
                    codec.fromCode(codec.toCode(current) - (classKey + classKey + classKey + classLength))
                classLength++
            }
            val targetClass = Class.forName(String(classCodes, 0, classLength))
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            parameterTypes[0] = Class.forName(
                PairDecoder.decode(
                    "",
                    (DeltaKey.value() xor 0xffff8ff8.toInt()).toShort(),
                    (DeltaKey.value() xor 0xffffc28f.toInt()).toShort(),
                ),
            )
            val callArguments = arrayOf<Any?>(receiver)
            val method = targetClass.getMethod(
                TableDecoder.decode("", (AlphaKey.value() xor 0x44ae).toShort()),
                *parameterTypes,
            )
            try {
                method.isAccessible = true
                method.invoke(context, *callArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } catch (ex: Exception) {
            // Catching Exception covers ClassNotFoundException and NoSuchMethodException from the
            // lookups as well as any rethrown cause that is an Exception; an Error still
            // propagates.
            ex.printStackTrace()
        }
    }

    /**
     * Exposes the fragment-scoped view model as the page state object.
     */
    override fun getPageState(): Any? {
        return viewModel
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
