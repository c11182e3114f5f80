/*
 * Toggles one of three expandable sections in a FAQ bottom sheet when a header is clicked, then
 * posts an accessibility announcement for that section. The constructor's kind picks the section
 * and its title view, and the content view's current visibility decides between expanding and
 * collapsing. Each branch swaps the arrow drawable and gets a Resources object by reflectively
 * invoking a no-argument method on the sheet's context. It then formats a string resource with one
 * of two labels decoded at the start of onClick and passes it, with the section title, to
 * AccessibilityAnnouncer.announce. The listener keeps no state of its own between clicks.
 */
package app.devices2

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.almetec.AccessibilityAnnouncer
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyBase
import bootstrap.KeyMask
import bootstrap.KeyOffset
import bootstrap.KeySalt
import bootstrap.KeySeed
import bootstrap.KeySource
import bootstrap.StringCipher
import app.reflect.StringCodec
import bootstrap.StringMasker
import bootstrap.StringScrambler
import bootstrap.TextCipher
import bootstrap.TextMasker
import bootstrap.TextScrambler
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ParentalControlFAQBottomSheet
import java.lang.reflect.InvocationTargetException

/**
 * Kind 0 maps to accordionTitle1, 1 maps to accordionTitle2, and any other value maps to
 * accordionTitle3. view is the section content whose visibility is toggled, and arrowIcon shows
 * whether it is open.
 */
class FaqToggleClickListener(val view: ConstraintLayout, val arrowIcon: ImageView, val sheet: ParentalControlFAQBottomSheet, val kind: Int) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        // Format argument of the announcement made after collapsing a section
        val key = (KeySource.value() xor 0xffffe0d9.toInt()).toShort()
        // The output array has one slot per input character, which bounds how many codes the loop
        // below can write.
        val chars = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val step = CodecStep.of(code)
            // Each output code adds the key and the running index to the code recovered from the
            // input. With key 10, the character at count 2 is shifted up by 12 before CodecStep
            // encodes it back.
            chars[count] = step.encode(key + count + step.recover(code))
            count++
        }
        // Only the first count entries are read, so the string has exactly one character per loop
        // step.
        val label = String(chars, 0, count)
        // Format argument of the announcement made after expanding a section
        val label3 = StringCodec.decode("", (KeySeed.value() xor 0xffff97d7.toInt()).toShort())
        // Resources are looked up reflectively, with class and method names decoded at runtime
        when (kind) {
            0 -> {
                val visibility = view.visibility
                // Only GONE counts as collapsed, so a VISIBLE or an INVISIBLE section goes to the
                // collapse branch.
                if (visibility == View.GONE) {
                    ea_2.T(view)
                    arrowIcon.setImageResource(R.drawable.icon_up_arrow)
                    val layout = sheet.accordionTitle1
                    // The message is built inline. If the sheet has no context, the let block is
                    // skipped and the Elvis operator supplies the fallback text instead of a
                    // formatted string.
                    AccessibilityAnnouncer.announce(
                        false,
                        sheet.context?.let { context ->
                            val className = TextCipher.decode(
                                "",
                                (KeySource.value() xor 0xffffcc67.toInt()).toShort(),
                                (KeySource.value() xor 0xffffb143.toInt()).toShort()
                            )
                            // Class.forName throws ClassNotFoundException if the decoded name does
                            // not resolve. The exception is not caught here, so it leaves onClick.
                            val clazz = Class.forName(className)
                            val methodArgs = emptyArray<Class<*>>()
                            val methodArgs2 = emptyArray<Any>()
                            val methodName = StringCipher.decode(
                                "",
                                (KeySource.value() xor 0xffffb0fc.toInt()).toShort(),
                                (KeySource.value() xor 0xffffbcc2.toInt()).toShort()
                            )
                            // getMethod with no parameter types finds only a public no-argument
                            // method, including an inherited one, and throws NoSuchMethodException
                            // otherwise.
                            val method = clazz.getMethod(methodName, *methodArgs)
                            val result: Any? = try {
                                method.isAccessible = true
                                // invoke throws IllegalArgumentException if the context is not an
                                // instance of the looked-up class. That exception is not an
                                // InvocationTargetException, so it passes through the catch below
                                // unchanged.
                                method.invoke(context, *methodArgs2)
                            } catch (e: InvocationTargetException) {
                                // The target's own exception is rethrown in place of the
                                // reflective wrapper. The !! turns a missing cause into a
                                // NullPointerException.
                                throw e.cause!!
                            }
                            // A result of another type throws ClassCastException. A null result
                            // makes the getString call skip to the fallback.
                            result as Resources?
                        }?.getString(R.string.whats_a_device_group_accessibility, label3) ?: "",
                        null,
                        layout
                    )
                } else {
                    // Collapsing mirrors the expand branch: the down arrow replaces the up arrow,
                    // and the announcement is formatted with label instead of label3.
                    ea_2.z(view)
                    arrowIcon.setImageResource(R.drawable.down_icon)
                    val layout = sheet.accordionTitle1
                    AccessibilityAnnouncer.announce(
                        false,
                        sheet.context?.let { context ->
                            val className = StringScrambler.decode("", (KeyMask.value() xor 0x4edf).toShort())
                            val clazz = Class.forName(className)
                            val methodArgs = emptyArray<Class<*>>()
                            val methodArgs2 = emptyArray<Any>()
                            val methodName = StringCodec.decodeAlternate("", (KeySource.value() xor 0xffffe102.toInt()).toShort())
                            val method = clazz.getMethod(methodName, *methodArgs)
                            val result: Any? = try {
                                method.isAccessible = true
                                method.invoke(context, *methodArgs2)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            result as Resources?
                        }?.getString(R.string.whats_a_device_group_accessibility, label) ?: "",
                        null,
                        layout
                    )
                }
            }
            // Same flow as kind 0, but for the second section: it announces
            // device_group_states_accessibility against accordionTitle2.
            1 -> {
                val visibility1 = view.visibility
                if (visibility1 == View.GONE) {
                    ea_2.T(view)
                    arrowIcon.setImageResource(R.drawable.icon_up_arrow)
                    val layout = sheet.accordionTitle2
                    AccessibilityAnnouncer.announce(
                        false,
                        sheet.context?.let { context ->
                            val className = TextScrambler.decode(
                                "",
                                (KeyOffset.value() xor 0x609c).toShort(),
                                (KeyOffset.value() xor 0x6149).toShort()
                            )
                            val clazz = Class.forName(className)
                            val methodArgs = emptyArray<Class<*>>()
                            val methodArgs2 = emptyArray<Any>()
                            // base and step1 are each cut to 16 bits before the loop, and Kotlin
                            // widens them back to Int in the arithmetic below.
                            val base = (KeySalt.value() xor 0x127a).toShort()
                            val step1 = (KeySalt.value() xor 0x62cf).toShort()
                            val chars1 = IntArray("".length)
                            val cursor1 = CharCursor("")
                            var count1 = 0
                            while (cursor1.hasNext()) {
                                val code = cursor1.next()
                                val step = CodecStep.of(code)
                                chars1[count1] = step.encode(((count1 * step1) xor base.toInt()) + step.recover(code))
                                count1++
                            }
                            val methodName = String(chars1, 0, count1)
                            val method = clazz.getMethod(methodName, *methodArgs)
                            val result: Any? = try {
                                method.isAccessible = true
                                method.invoke(context, *methodArgs2)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            result as Resources?
                        }?.getString(R.string.device_group_states_accessibility, label3) ?: "",
                        null,
                        layout
                    )
                } else {
                    ea_2.z(view)
                    arrowIcon.setImageResource(R.drawable.down_icon)
                    val layout = sheet.accordionTitle2
                    AccessibilityAnnouncer.announce(
                        false,
                        sheet.context?.let { context ->
                            val className = StringMasker.decode("", (KeyMask.value() xor 0x6489).toShort())
                            val clazz = Class.forName(className)
                            val methodArgs = emptyArray<Class<*>>()
                            val methodArgs2 = emptyArray<Any>()
                            val methodName = TextMasker.decode("", (KeyBase.value() xor 0x2c72).toShort())
                            val method = clazz.getMethod(methodName, *methodArgs)
                            val result: Any? = try {
                                method.isAccessible = true
                                method.invoke(context, *methodArgs2)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            result as Resources?
                        }?.getString(R.string.device_group_states_accessibility, label) ?: "",
                        null,
                        layout
                    )
                }
            }
            else -> {
                // Any kind other than 0 or 1, including a negative one, lands here and drives the
                // third section.
                val visibility2 = view.visibility
                if (visibility2 == View.GONE) {
                    ea_2.T(view)
                    arrowIcon.setImageResource(R.drawable.icon_up_arrow)
                    val layout = sheet.accordionTitle3
                    AccessibilityAnnouncer.announce(
                        false,
                        sheet.context?.let { context ->
                            val className = StringScrambler.decodeDual(
                                "",
                                (KeySource.value() xor 0xffffbba5.toInt()).toShort(),
                                (KeySource.value() xor 0xffff8a8c.toInt()).toShort()
                            )
                            val clazz = Class.forName(className)
                            val methodArgs = emptyArray<Class<*>>()
                            val methodArgs2 = emptyArray<Any>()
                            val base = (KeyMask.value() xor 0x27e9).toShort()
                            val chars2 = IntArray("".length)
                            val cursor2 = CharCursor("")
                            var count2 = 0
                            while (cursor2.hasNext()) {
                                val code = cursor2.next()
                                val step = CodecStep.of(code)
                                // base is counted three times, plus the index. With base 4, the
                                // character at count2 1 is shifted up by 13.
                                chars2[count2] = step.encode(base + base + base + count2 + step.recover(code))
                                count2++
                            }
                            val methodName = String(chars2, 0, count2)
                            val method = clazz.getMethod(methodName, *methodArgs)
                            val result: Any? = try {
                                method.isAccessible = true
                                method.invoke(context, *methodArgs2)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            result as Resources?
                        }?.getString(R.string.device_status_icons_accessibility, label3) ?: "",
                        null,
                        layout
                    )
                } else {
                    ea_2.z(view)
                    arrowIcon.setImageResource(R.drawable.down_icon)
                    val layout = sheet.accordionTitle3
                    AccessibilityAnnouncer.announce(
                        false,
                        sheet.context?.let { context ->
                            val base = (KeyBase.value() xor 0x51f2).toShort()
                            val chars3 = IntArray("".length)
                            val cursor3 = CharCursor("")
                            var count3 = 0
                            while (cursor3.hasNext()) {
                                val code = cursor3.next()
                                val step = CodecStep.of(code)
                                chars3[count3] = step.encode(step.recover(code) - (base + base + base + count3))
                                count3++
                            }
                            val className = String(chars3, 0, count3)
                            val clazz = Class.forName(className)
                            val methodArgs = emptyArray<Class<*>>()
                            val methodArgs2 = emptyArray<Any>()
                            // Two key-derived shorts feed the method-name loop: base1 raises each
                            // code and offset lowers it.
                            val base1 = (KeyMask.value() xor 0x50ab).toShort()
                            val offset = (KeyMask.value() xor 0x2d9e).toShort()
                            val chars4 = IntArray("".length)
                            val cursor4 = CharCursor("")
                            var count4 = 0
                            while (cursor4.hasNext()) {
                                val code = cursor4.next()
                                val step = CodecStep.of(code)
                                // The net shift is base1 minus offset, plus the index. With base1
                                // 9 and offset 5, the character at count4 2 goes up by 6.
                                chars4[count4] = step.encode(base1 + count4 + step.recover(code) - offset)
                                count4++
                            }
                            val methodName = String(chars4, 0, count4)
                            val method = clazz.getMethod(methodName, *methodArgs)
                            val result: Any? = try {
                                method.isAccessible = true
                                method.invoke(context, *methodArgs2)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // As in every branch, the result must be Resources or null. The string
                            // here is formatted with label for the collapsed third section.
                            result as Resources?
                        }?.getString(R.string.device_status_icons_accessibility, label)
                            ?: "",
                        null,
                        layout
                    )
                }
            }
        }
    }
}
