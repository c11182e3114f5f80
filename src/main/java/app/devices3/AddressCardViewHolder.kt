/*
 * Holds one router address card and sets the accessibility descriptions of its views. bindCard
 * resolves a class and a method by reflection, invokes the method on the card's context with a
 * string resource id, and passes the resulting string to AccessibilityUtils.setDescription; it
 * does this for the first icon, the arrow item and the edit button. The expanded flag chooses
 * between the expanded and collapsed text for the arrow. toggleDetails flips that flag, shows or
 * hides two text views, then calls bindCard again so the descriptions follow the new state.
 */
package app.devices3

import android.view.View

import accessibility.AccessibilityHelper as AccessibilityUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.build.BaseViewHolder
import app.binding.AltaZaBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.material.card.MaterialCardView
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.SecondaryButton
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import app.reflect.CharCursor
import app.reflect.CodecStep
import roomsetup.KeyAlpha
import roomsetup.KeyBeta
import roomsetup.KeyDelta
import roomsetup.KeyEpsilon
import roomsetup.KeyTable
import roomsetup.KeyZeta
import roomsetup.OffsetDecoder
import roomsetup.PairDecoder
import roomsetup.ShiftDecoder
import roomsetup.SingleKeyDecoder

/**
 * The root handed to BaseViewHolder is binding.thirdView cast to MaterialCardView, so a binding
 * whose thirdView has another type fails with ClassCastException during construction.
 */
class AddressCardViewHolder(
    @JvmField val adapter: RouterCardAdapter,
    @JvmField val binding: AltaZaBinding
) : BaseViewHolder(binding.thirdView as MaterialCardView) {

    /**
     * Starts false and is changed only by toggleDetails; bindCard reads it to choose which
     * resource id describes the arrow item.
     */
    @JvmField
    var expanded = false

    /**
     * Works on the binding passed in rather than the constructor's field. Each reflective step
     * looks up a method by name with one primitive int parameter, invokes it on the card's
     * context, and casts the result to String. A failed lookup or a non-String result throws.
     */
    fun bindCard(homeRouter: AltaZaBinding) {
        val firstIcon = homeRouter.firstView as AppCompatImageView
        val cardView = homeRouter.thirdView as MaterialCardView

        // Texts are resolved through reflection, with class and method names kept encoded
        val context = cardView.context
        // The class name comes from ShiftDecoder, given two shorts that are each KeyAlpha.key()
        // xor a constant, truncated to 16 bits.
        val lookupClass = Class.forName(
            ShiftDecoder.decode("", (KeyAlpha.key() xor 0xe28).toShort(), (KeyAlpha.key() xor 0x5a9f).toShort())
        )
        val lookupMethod: Method = lookupClass.getMethod(
            OffsetDecoder.decode("", (KeyBeta.key() xor 0x10c4).toShort(), (KeyBeta.key() xor 0x56cb).toShort()),
            Int::class.javaPrimitiveType
        )
        // The InvocationTargetException is unwrapped so the caller sees the invoked method's own
        // exception; if the exception has no cause, the !! throws NullPointerException instead.
        val lookupResult = try {
            lookupMethod.isAccessible = true
            lookupMethod.invoke(context, R.string.device_not_supported_asc)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Every description in this file is set with the same trailing arguments, null and 6.
        AccessibilityUtils.setDescription(firstIcon, lookupResult as String, null, 6)

        val primaryLayout = homeRouter.firstItem as AppCompatImageView
        // Only the resource id and the name derivation differ between the branches; both branches
        // describe the same view, firstItem.
        if (this.expanded) {
            val expandedContext = cardView.context
            val classKey = (KeyDelta.key() xor 0x1488).toShort()
            val classStep = (KeyDelta.key() xor 0x1afc).toShort()
            // The array is sized to the input length, and classIndex counts the codes written, so
            // the String is built from exactly those codes.
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classIndex = 0
            while (classCursor.hasNext()) {
                val c = classCursor.next()
                val step = CodecStep.forChar(c)
                val value = step.toValue(c)
                // Each code is the character's value plus the KeyTable entry at classIndex mod the
                // table size, xor (2 × classKey + classIndex × classStep), mapped back by the same
                // step. For example, index 5 with a four-entry table uses keys[1].
                classCodes[classIndex] = step.fromValue(
                    (KeyTable.keys[classIndex % KeyTable.keys.size] xor (classKey + classKey + classIndex * classStep)) + value
                )
                classIndex++
            }
            val expandedClass = Class.forName(String(classCodes, 0, classIndex))
            val methodKey = (KeyAlpha.key() xor 0x244).toShort()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodIndex = 0
            while (methodCursor.hasNext()) {
                val c = methodCursor.next()
                val step = CodecStep.forChar(c)
                // The shift is 3 × methodKey plus the character's index, so each successive
                // character is moved one further.
                methodCodes[methodIndex] = step.fromValue(methodKey + methodKey + methodKey + methodIndex + step.toValue(c))
                methodIndex++
            }
            val expandedMethod: Method =
                expandedClass.getMethod(String(methodCodes, 0, methodIndex), Int::class.javaPrimitiveType)
            val expandedResult = try {
                expandedMethod.isAccessible = true
                expandedMethod.invoke(expandedContext, R.string.lear_more_content_expanded_asc)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            AccessibilityUtils.setDescription(primaryLayout, expandedResult as String, null, 6)
        } else {
            val collapsedContext = cardView.context
            val classKey = (KeyBeta.key() xor 0x4a88).toShort()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classIndex = 0
            while (classCursor.hasNext()) {
                val c = classCursor.next()
                val step = CodecStep.forChar(c)
                // Here the shift is subtracted: value − (3 × classKey + classIndex).
                classCodes[classIndex] = step.fromValue(step.toValue(c) - (classKey + classKey + classKey + classIndex))
                classIndex++
            }
            val collapsedClass = Class.forName(String(classCodes, 0, classIndex))
            val methodKey = (KeyEpsilon.key() xor 0x25db).toShort()
            val methodOffset = (KeyEpsilon.key() xor 0x4693).toShort()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodIndex = 0
            while (methodCursor.hasNext()) {
                val c = methodCursor.next()
                val step = CodecStep.forChar(c)
                // The shift is methodKey + methodIndex − methodOffset, added to the character's
                // value.
                methodCodes[methodIndex] = step.fromValue(methodKey + methodIndex + step.toValue(c) - methodOffset)
                methodIndex++
            }
            val collapsedMethod: Method =
                collapsedClass.getMethod(String(methodCodes, 0, methodIndex), Int::class.javaPrimitiveType)
            val collapsedResult = try {
                collapsedMethod.isAccessible = true
                collapsedMethod.invoke(collapsedContext, R.string.lear_more_content_collapsed_asc)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            AccessibilityUtils.setDescription(primaryLayout, collapsedResult as String, null, 6)
        }

        // rootView is cast to SecondaryButton but used only as a TextView; its current text
        // becomes the single format argument.
        val editButton: TextView = homeRouter.rootView as SecondaryButton
        val formatContext = cardView.context
        val formatArgs = arrayOf<Any?>(editButton.text)
        // 0xffffbfdf.toInt() is a negative Int; after the xor, toShort keeps only the low 16 bits.
        val formatClass = Class.forName(SingleKeyDecoder.decode("", (KeyZeta.key() xor 0xffffbfdf.toInt()).toShort()))
        val formatKey = (KeyAlpha.key() xor 0x30e5).toShort()
        val formatCodes = IntArray("".length)
        val formatCursor = CharCursor("")
        var formatIndex = 0
        while (formatCursor.hasNext()) {
            val c = formatCursor.next()
            val step = CodecStep.forChar(c)
            // The value is reduced by the KeyTable entry at formatIndex mod the table size, xor
            // (formatKey + formatIndex).
            formatCodes[formatIndex] = step.fromValue(
                step.toValue(c) - (KeyTable.keys[formatIndex % KeyTable.keys.size] xor (formatKey + formatIndex))
            )
            formatIndex++
        }
        // The method takes an int and an Object array, so formatArgs is passed whole as the
        // varargs array.
        val formatMethod: Method = formatClass.getMethod(
            String(formatCodes, 0, formatIndex),
            Int::class.javaPrimitiveType,
            Array<Any>::class.java
        )
        val formatResult = try {
            formatMethod.isAccessible = true
            formatMethod.invoke(formatContext, R.string.edit_home_name_asc, formatArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The PairDecoder result is appended to the formatted text before it is set as the edit
        // button's description.
        AccessibilityUtils.setDescription(
            editButton,
            (formatResult as String) + PairDecoder.decode("", (KeyAlpha.key() xor 0xdba).toShort(), (KeyAlpha.key() xor 0x506).toShort()),
            null,
            6
        )
    }

    /** Opens or closes the card's details (the not-supported title and description), then updates its descriptions. */
    fun toggleDetails(binding: AltaZaBinding) {
        // The flag is flipped before anything else, so the visibility and the rebind below both
        // see the new state.
        expanded = !expanded
        val visibility = if (expanded) View.VISIBLE else View.GONE
        (binding.extraItem as AppCompatTextView).visibility = visibility
        (binding.lastItem as AppCompatTextView).visibility = visibility
        // Rebinding resets all three descriptions, not only the arrow's.
        bindCard(binding)
    }

    companion object {
        const val VIEW_TYPE = 0

        /**
         * The down-arrow drawable is set regardless of expanded; the three text views are each
         * passed to ea_2.z.
         */
        @JvmStatic
        fun bindIcons(binding: AltaZaBinding) {
            (binding.firstItem as AppCompatImageView).setImageResource(R.drawable.icon_learn_more_down_arrow)
            ea_2.z(binding.extraItem as AppCompatTextView)
            ea_2.z(binding.lastItem as AppCompatTextView)
            ea_2.z(binding.rootView as SecondaryButton)
        }
    }
}
