/*
 * A single TextWatcher serves several screens, and the integer given at construction picks both
 * the branch and the type the stored object is cast to. onTextChanged acts for 0, 2 and 3 by
 * enabling a next or submit button. afterTextChanged acts for 1 and 3 through 6, and for every
 * value outside 0 to 6: it styles a home-name field and its save button, shows a loader, flags
 * schedule names at the counter limit, reports field edits to analytics, and gates saving of a
 * device nickname. Some branches get a Resources object through reflection. They build a class
 * name and a method name one character at a time from CodecStep and key values, then invoke that
 * no-argument method on a Context. beforeTextChanged does nothing.
 */
package lorvolia

import androidx.core.view.ViewCompat
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.ui.platform.t_2
import app.binding.ReportBugBinding
import app.binding.SubmitFeedbackBinding
import analytics.ScreenActionTracker
import bootstrap.BitMask2
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import app.reflect.KeyProviderUd
import app.reflect.KeyProviderXn2
import app.reflect.PcgRandom
import app.reflect.RandomSource
import app.reflect.ReflectBridge
import app.reflect.ReflectionHelper3
import app.reflect.SeedGenerator
import app.reflect.StringCodec
import app.reflect.StringDecoder2
import app.reflect.Util
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressHomeNameUpdateDialogFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.settings.notification.EditScheduleFragment
import com.pelvatix.homeapp.altaza.settings.notification.NewScheduleFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.VerifyPhoneNumberFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import androidx.core.widget.TextViewCompat as TextViewTint
import java.lang.reflect.InvocationTargetException

/**
 * Nothing checks the pairing of i and fragment; a mismatch throws ClassCastException on the first
 * text event that reaches that branch.
 */
class FieldTextWatcher(val i: Int, val fragment: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No action needed before text changes
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (i) {
            0 -> {
                val fragment = fragment as UsernameFragment
                // The trim predicate removes every character at or below a space, control
                // characters included, so input made only of whitespace keeps the next button
                // disabled.
                val isTextNotNotEmpty = s.toString().trim { it <= ' ' }.isNotEmpty()
                fragment.binding.nextButton.isEnabled = isTextNotNotEmpty
            }
            1 -> {
                // No specific implementation for index 1
            }
            2 -> {
                val fragment = fragment as ReportBugBinding
                // Whitespace-only content is replaced by its trimmed form, which is empty, and
                // submit is disabled.
                if (s.isBlank()) {
                    fragment.commentEditText.setText(s.trim())
                    fragment.submitBtn.isEnabled = false
                } else {
                    // The length is read from commentEditText rather than from s, and the range is
                    // inclusive: 19 characters disables submit, 20 enables it, 999 enables it, and
                    // 1000 disables it.
                    fragment.submitBtn.isEnabled = (20..999).contains(fragment.commentEditText.length())
                }
            }
            3 -> {
                val fragment = fragment as SubmitFeedbackBinding
                if (s.isBlank()) {
                    fragment.commentEditText.setText(s.trim())
                    fragment.submitBtn.isEnabled = false
                } else {
                    // Same rule as the bug-report branch, applied to the feedback binding's
                    // comment field and submit button.
                    fragment.submitBtn.isEnabled = (20..999).contains(fragment.commentEditText.length())
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (i) {
            // Case 0 is handled entirely in onTextChanged.
            0 -> {  }
            1 -> {
                val fragment = fragment as MultiAddressHomeNameUpdateDialogFragment
                val binding = fragment.binding
                // A null binding skips all field styling, but the save-button block below still
                // runs through null-safe calls.
                if (binding != null) {
                    val isValidName = fragment.isNameValid()
                    val editText = binding.edtHomeName
                    val errorMsgVisibility: Int
                    // Only the valid branch sets a content description here, and it includes the
                    // current text; the invalid description is set after the tint is applied.
                    if (isValidName) {
                        editText.contentDescription = fragment.getString(R.string.valid_nickname, editText.text.toString())
                        errorMsgVisibility = View.GONE
                    } else {
                        errorMsgVisibility = View.VISIBLE
                    }
                    val errorMsg = binding.errorMsg
                    errorMsg.visibility = errorMsgVisibility

                    val context = fragment.requireContext()
                    // Builds a class name one character at a time. Each code from the cursor goes
                    // through its CodecStep, is shifted down by the key plus the character's
                    // index, and is mapped back to a character. classLength counts the characters
                    // written, and the array is sized to the cursor's source length.
                    val classKey = (RandomSource.key() xor 0xffffa210.toInt()).toShort()
                    val classChars = IntArray("".length)
                    val classCursor = CharCursor("")
                    var classLength = 0
                    while (classCursor.hasNext()) {
                        val code = classCursor.next()
                        val step = CodecStep.of(code)
                        classChars[classLength] = step.charOf(step.codeOf(code) - (classKey + classLength))
                        classLength++
                    }
                    // Class.forName throws ClassNotFoundException if the built name does not
                    // resolve; nothing here catches it.
                    val targetClass = Class.forName(String(classChars, 0, classLength))
                    val parameterTypes = arrayOfNulls<Class<*>>(0)
                    val arguments = arrayOfNulls<Any>(0)
                    // The method name uses both a key and an offset: each code becomes code minus
                    // (key plus index) plus offset.
                    val methodKey = (PcgRandom.key() xor 0x3af2).toShort()
                    val methodOffset = (PcgRandom.key() xor 0x4d52).toShort()
                    val methodChars = IntArray("".length)
                    val methodCursor = CharCursor("")
                    var methodLength = 0
                    while (methodCursor.hasNext()) {
                        val code = methodCursor.next()
                        val step = CodecStep.of(code)
                        methodChars[methodLength] = step.charOf(step.codeOf(code) - (methodKey + methodLength) + methodOffset)
                        methodLength++
                    }
                    // The empty parameter-type array makes getMethod look for a public method with
                    // no arguments. It is then invoked on the fragment's context with an empty
                    // argument array.
                    val method = targetClass.getMethod(String(methodChars, 0, methodLength), *parameterTypes)
                    val result: Any?
                    try {
                        method.isAccessible = true
                        result = method.invoke(context, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                    // The reflective result must be a Resources or the cast throws. A valid name
                    // gets the grey border background, and an invalid one gets the error
                    // background.
                    editText.background = (result as Resources).getDrawable(
                        if (isValidName) R.drawable.rectangle_grey_border_wifi else R.drawable.edittext_error_bg,
                        null
                    )

                    // The end-side error icon appears only for an invalid name; passing 0 for the
                    // other positions, and for the end position when valid, clears them.
                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isValidName) 0 else R.drawable.error, 0)

                    val tintContext = fragment.requireContext()
                    val tintClassKey = (KeyProviderXn2.key() xor 0x7eaa).toShort()
                    val tintClassOffset = (KeyProviderXn2.key() xor 0x6e5e).toShort()
                    val tintClassChars = IntArray("".length)
                    val tintClassCursor = CharCursor("")
                    var tintClassLength = 0
                    while (tintClassCursor.hasNext()) {
                        val code = tintClassCursor.next()
                        val step = CodecStep.of(code)
                        // This decoding adds where the earlier ones subtract: each character is
                        // the key plus index plus code plus offset.
                        tintClassChars[tintClassLength] = step.charOf(tintClassKey + tintClassLength + step.codeOf(code) + tintClassOffset)
                        tintClassLength++
                    }
                    val tintClass = Class.forName(String(tintClassChars, 0, tintClassLength))
                    val tintParameterTypes = arrayOfNulls<Class<*>>(0)
                    val tintArguments = arrayOfNulls<Any>(0)
                    // The method name comes from StringDecoder2 with two keys derived from
                    // SeedGenerator, and is again looked up with no parameters.
                    val tintMethod = tintClass.getMethod(
                        StringDecoder2.decode("", (SeedGenerator.key() xor 0x2c6d).toShort(), (SeedGenerator.key() xor 0x62c4).toShort()),
                        *tintParameterTypes
                    )
                    val tintResult: Any?
                    try {
                        tintMethod.isAccessible = true
                        tintResult = tintMethod.invoke(tintContext, *tintArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The compound-drawable tint is black whether the name is valid or not.
                    TextViewTint.setCompoundDrawableTintList(
                        editText,
                        (tintResult as Resources).getColorStateList(R.color.black, null)
                    )
                    if (!isValidName) editText.contentDescription = fragment.getString(R.string.invalid_nickname_30_chars)
                    // The error text is set on every pass; whether it shows depends only on the
                    // visibility chosen earlier.
                    errorMsg.setText(R.string.error_home_name_char_limit)
                }

                // Enable/disable save button
                val isNameChanged =
                    !fragment.binding?.edtHomeName?.text.toString().equals(fragment.defaultHomeName, ignoreCase = true)
                // The whole save-button block is skipped when the binding or its save button is
                // null.
                fragment.binding?.saveButton?.let { view ->
                    val isValid = fragment.isNameValid()
                    // The suffix subtracts twice the key plus the index from each code. It is then
                    // passed with the save label to x0_2.e to form the accessibility description.
                    val suffixKey = (RandomSource.key() xor 0xfffffb02.toInt()).toShort()
                    val suffixChars = IntArray("".length)
                    val suffixCursor = CharCursor("")
                    var suffixLength = 0
                    while (suffixCursor.hasNext()) {
                        val code = suffixCursor.next()
                        val step = CodecStep.of(code)
                        suffixChars[suffixLength] = step.charOf(step.codeOf(code) - (suffixKey + suffixKey + suffixLength))
                        suffixLength++
                    }
                    val suffix = String(suffixChars, 0, suffixLength)
                    var isEnabled = true
                    // Save is enabled only when the name is both valid and changed. The
                    // accessibility delegate gets the save description in that case and the
                    // disabled-save description otherwise.
                    if (isValid && isNameChanged) {
                        fragment.binding?.saveButton?.let { button ->
                            val description = x0_2.e(fragment.getString(R.string.save), suffix)
                            ViewCompat.setAccessibilityDelegate(button, t_2(false, description, null))
                        }
                    } else {
                        fragment.binding?.saveButton?.let { button ->
                            val description = x0_2.e(fragment.getString(R.string.save_button_disabled), suffix)
                            ViewCompat.setAccessibilityDelegate(button, t_2(false, description, null))
                        }
                        isEnabled = false
                    }
                    // isEnabled starts true and becomes false only in the else branch.
                    view.isEnabled = isEnabled
                }
            }
            2 -> {  }
            3 -> {
                val fragment = fragment as SubmitFeedbackBinding
                // Every text change shows the loader; this watcher never hides it.
                fragment.loader.visibility = View.VISIBLE
            }
            4 -> {
                val fragment = fragment as EditScheduleFragment
                (fragment.performanceTimer as ScreenActionTracker).reportModify(Value.ScheduleNameTextField)

                if (s != null) {
                    // The error is triggered at or above the limit. With a counter maximum of 30,
                    // 30 characters shows the error and 29 clears it.
                    if (s.length >= fragment.nameLayout.counterMaxLength) {
                        var errorMessage: CharSequence? = null
                        val context = fragment.nameLayout.context
                        // With a null context the error message stays null, yet the error text
                        // appearance and icon are still applied.
                        if (context != null) {
                            val classKey = (PcgRandom.key() xor 0x5954).toShort()
                            val classChars = IntArray("".length)
                            val classCursor = CharCursor("")
                            var classLength = 0
                            while (classCursor.hasNext()) {
                                val code = classCursor.next()
                                val step = CodecStep.of(code)
                                val value = step.codeOf(code)
                                // This class name mixes a repeating key table, indexed by position
                                // modulo its size, which is XORed with twice the key plus the
                                // index, and then adds the character's code.
                                classChars[classLength] = step.charOf(
                                    (BitMask2.KEYS[classLength % BitMask2.KEYS.size] xor (classKey + classKey + classLength)) + value
                                )
                                classLength++
                            }
                            val targetClass = Class.forName(String(classChars, 0, classLength))
                            val parameterTypes = arrayOfNulls<Class<*>>(0)
                            val arguments = arrayOfNulls<Any>(0)
                            val method = targetClass.getMethod(
                                CodecUtil.decode("", (SeedGenerator.key() xor 0x2aa0).toShort()),
                                *parameterTypes
                            )
                            val result: Any?
                            try {
                                method.isAccessible = true
                                result = method.invoke(context, *arguments)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // A null reflective result leaves the error message null instead of
                            // throwing.
                            val resources = result as Resources?
                            if (resources != null) {
                                errorMessage = resources.getString(R.string.schedule_name_max_length)
                            }
                        }
                        fragment.nameLayout.error = errorMessage
                        fragment.nameLayout.setErrorTextAppearance(R.style.ErrorTextAppearanceHint)
                        fragment.nameLayout.setErrorIconDrawable(R.drawable.notification_warning_icon)
                    } else {
                        fragment.nameLayout.error = null
                        fragment.nameLayout.errorIconDrawable = null
                    }
                }
                // onValidate runs after every change, even when s is null.
                fragment.onValidate()
            }
            5 -> {
                // Same flow as the edit-schedule branch, using inputLayout. Here the class and
                // method names come from ReflectBridge and ReflectionHelper3, each with two keys.
                val fragment = fragment as NewScheduleFragment
                (fragment.performanceTimer as ScreenActionTracker).reportModify(Value.ScheduleNameTextField)
                if (s != null) {
                    if (s.length >= fragment.inputLayout.counterMaxLength) {
                        var errorMessage: CharSequence? = null
                        val context = fragment.inputLayout.context
                        if (context != null) {
                            val targetClass = Class.forName(
                                ReflectBridge.decode("", (SeedGenerator.key() xor 0x60d6).toShort(), (SeedGenerator.key() xor 0x104e).toShort())
                            )
                            val parameterTypes = arrayOfNulls<Class<*>>(0)
                            val arguments = arrayOfNulls<Any>(0)
                            val method = targetClass.getMethod(
                                ReflectionHelper3.decode("", (Util.key() xor 0x3286).toShort(), (Util.key() xor 0x609a).toShort()),
                                *parameterTypes
                            )
                            val result: Any?
                            try {
                                method.isAccessible = true
                                result = method.invoke(context, *arguments)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            val resources = result as Resources?
                            if (resources != null) {
                                errorMessage = resources.getString(R.string.schedule_name_max_length)
                            }
                        }
                        fragment.inputLayout.error = errorMessage
                        fragment.inputLayout.setErrorTextAppearance(R.style.ErrorTextAppearanceHint)
                        fragment.inputLayout.setErrorIconDrawable(R.drawable.notification_warning_icon)
                    } else {
                        fragment.inputLayout.error = null
                        fragment.inputLayout.errorIconDrawable = null
                    }
                }
                fragment.onValidate()
            }
            6 -> {
                // Only reports the phone-number field edit; there is no validation here.
                val fragment = fragment as VerifyPhoneNumberFragment
                (fragment.performanceTimer as ScreenActionTracker).reportModify(Value.PhoneVerificationTextField)
            }
            else -> {
                // Every i outside 0 to 6, including negative values, falls through to the device
                // nickname dialog.
                val fragment = fragment as DeviceDetailsUpdateDialogFragment
                // A null binding turns the text into the string "null", which then takes part in
                // the comparisons below.
                val inputText = fragment.binding?.nicknameEdit?.text.toString()

                // Returning to the initial name disables save and refreshes the background without
                // storing the name.
                if (inputText == fragment.initialName) {
                    fragment.binding?.saveButton?.isEnabled = false
                    fragment.updateNicknameBackground()
                } else {
                    // Empty input skips the check. Otherwise the last character goes to
                    // checkSeparator only when the text does not end with the decoded string.
                    if (inputText.isNotEmpty() &&
                        !inputText.endsWith(StringCodec.decode("", (KeyProviderUd.key() xor 0xffffbde0.toInt()).toShort()))
                    ) {
                        CommonUtils.checkSeparator(inputText[inputText.length - 1])
                    }
                    // The name is stored before the background refresh and the validity check that
                    // enables save.
                    fragment.name = inputText
                    fragment.updateNicknameBackground()
                    fragment.binding?.saveButton?.isEnabled = fragment.isNicknameValid()
                }
            }
        }
    }
}
