/*
 * A custom row widget that shows one toggleable text view per entry of dayLabels and reports or
 * restores which positions are selected. The init block builds and adds every child, and each
 * child's click handler flips its selected state and then calls updateDayAccessibility so the
 * spoken text follows the new state. getSelectedDays and setSelectedDays read and write that same
 * selected flag, using a view's position as the day index. updateDayAccessibility builds a
 * selected or not-selected message from a string resource through a method looked up by reflection
 * and invoked on the view's context.
 */
package com.pelvatix.homeapp.parentalcontrols

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.t_2
import app.dashboard.callbacks.CallbackDispatcher
import compat.ResourceCompat
import resources.ResourcesCache
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProvider
import bootstrap.LabelDecoder
import bootstrap.MaskProvider
import bootstrap.NameDecoder
import bootstrap.NoiseSource
import bootstrap.NonceSource
import app.reflect.RandomSource
import bootstrap.SaltProvider
import app.reflect.SeedGenerator
import bootstrap.StringDecoder
import bootstrap.TextDecoder
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.pelvatix.homeapp.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class DowntimeDaysSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0, 0) {

    /**
     * Holds seven entries. A day's position in this list is its child index, its index in
     * baseLabels and, plus one, the number passed into the accessibility message.
     */
    @JvmField
    val dayLabels = listOf("", "", "", "", "", "", "")

    @JvmField
    var callbackDispatcher: CallbackDispatcher? = null

    init {

        // Children are added in list order, so child i always corresponds to dayLabels[i].
        dayLabels.forEach { label ->
            val dayView = AppCompatTextView(this.context, null, R.style.BodyLargeBold).apply {
                text = label
                textSize = 12f
                typeface = ResourcesCache.loadFont(R.font.verizonnhgetx_bold, this.context)
                gravity = Gravity.CENTER

                background = ResourceCompat.getDrawable(this.context, R.drawable.downtime_days_selection_bg)

                // Apply selector color
                val colorStateList = resources.getColorStateList(R.color.selector_day_text_color, null)
                setTextColor(colorStateList)

                // Width comes from dimen_0 and weight is 1 for every day, so spare width in the
                // row is shared equally among the seven views.
                val width = resources.getDimension(R.dimen.dimen_0).toInt()
                val height = resources.getDimension(R.dimen.dimen_32).toInt()
                val params = LinearLayout.LayoutParams(width, height).apply {
                    // The right margin is applied to every day, the last one included.
                    setMargins(0, 0, resources.getDimension(R.dimen.dimen_22).toInt(), 0)
                    weight = 1f
                }

                layoutParams = params


                // The selected flag is the only selection state kept, so toggling it here is what
                // getSelectedDays later reads back.
                setOnClickListener {
                    isSelected = !isSelected
                    updateDayAccessibility(this, label)
                }
                // Sets the initial not-selected message before the view is added, so a day has
                // spoken text even if it is never clicked.
                updateDayAccessibility(this, label)
                this@DowntimeDaysSelectionView.addView(this)
            }
        }
    }

    fun getSelectedDays(): List<Int> {
        // mapIndexedNotNull keeps the position of each selected view and drops the rest. For
        // example, if only the second and fifth views are selected, the result is [1, 4].
        return j_2.m(this).mapIndexedNotNull { index, view ->
            if (view.isSelected) index else null
        }.toList()
    }

    /**
     * This only marks the listed days as selected and never clears the others, so days selected
     * earlier stay selected. Each index must name an existing child, because getChildAt returns
     * null for an out-of-range index and the cast then throws.
     */
    fun setSelectedDays(days: List<Int>) {
        days.forEach { index ->
            val dayView = getChildAt(index) as AppCompatTextView
            dayView.isSelected = true
            // Uses the view's own text as the label, which updateDayAccessibility then looks up in
            // dayLabels to find its index.
            updateDayAccessibility(dayView, dayView.text.toString())
        }
    }

    // Builds the day's accessibility text through a reflective string lookup on the context
    // and sets it as the view's accessibility delegate.
    fun updateDayAccessibility(view: AppCompatTextView, label: String) {
        // Each name is built by walking a CharCursor over its encoded text and turning each code
        // into a character. The step uses a key derived from a provider's key(), combined with the
        // character's position.
        val firstDayName = run {
            val key = (SeedGenerator.key() xor 0x113c).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val step = CodecStep.of(code)
                codes[length] = step.charOf(key + length + step.codeOf(code))
                length++
            }
            String(codes, 0, length)
        }
        val secondDayName = StringDecoder.decode("", (RandomSource.key() xor 0x6d98).toShort())
        val thirdDayName = run {
            val key = (KeyProvider.key() xor 0x5e71).toShort()
            val offset = (KeyProvider.key() xor 0x5ba).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val step = CodecStep.of(code)
                codes[length] = step.charOf(step.codeOf(code) - (key + length) + offset)
                length++
            }
            String(codes, 0, length)
        }
        val fourthDayName = TextDecoder.decode(
            "",
            (KeyProvider.key() xor 0x7acd).toShort(),
            (KeyProvider.key() xor 0x5f).toShort()
        )
        val fifthDayName = run {
            val mask = (NoiseSource.key() xor 0xffffb3ab.toInt()).toShort()
            val factor = (NoiseSource.key() xor 0xffffad64.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val step = CodecStep.of(code)
                codes[length] = step.charOf(step.codeOf(code) - ((length * factor) xor mask.toInt()))
                length++
            }
            String(codes, 0, length)
        }
        // Seven entries, one per day, read by dayIndex. The last two names come straight from
        // LabelDecoder and NameDecoder.
        val baseLabels = arrayOf(
            firstDayName,
            secondDayName,
            thirdDayName,
            fourthDayName,
            fifthDayName,
            LabelDecoder.decode("", (SeedGenerator.key() xor 0x208f).toShort(), (SeedGenerator.key() xor 0x132c).toShort()),
            NameDecoder.decode("", (SeedGenerator.key() xor 0x468a).toShort())
        )
        // label must be one of dayLabels. Otherwise indexOf returns -1, and baseLabels[dayIndex]
        // below throws.
        val dayIndex = dayLabels.indexOf(label)
        val isSelected = view.isSelected

        val message: String
        if (isSelected) {
            // The second argument is one-based. For example, the third day, at index 2, is passed
            // as 3.
            val formatArgs = arrayOf<Any?>(baseLabels[dayIndex], dayIndex + 1)
            val className = run {
                val key = (SaltProvider.key() xor 0x73d5).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val step = CodecStep.of(code)
                    codes[length] = step.charOf(step.codeOf(code) - (key + key + key + length))
                    length++
                }
                String(codes, 0, length)
            }
            // The class name and method name are both decoded at runtime. The method must accept
            // an int resource id and an Object array of format arguments, matching parameterTypes.
            val lookupClass = Class.forName(className)
            val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Array<Any>::class.java)
            val arguments = arrayOf<Any?>(R.string.downtime_day_selected_accessibility, formatArgs)
            val methodName = run {
                val key = (MaskProvider.key() xor 0x7b32).toShort()
                val offset = (MaskProvider.key() xor 0x294c).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val step = CodecStep.of(code)
                    codes[length] = step.charOf(key + length + step.codeOf(code) - offset)
                    length++
                }
                String(codes, 0, length)
            }
            val method: Method = lookupClass.getMethod(methodName, *parameterTypes)
            val result = try {
                method.isAccessible = true
                method.invoke(context, *arguments)
            } catch (e: InvocationTargetException) {
                // Rethrows the exception raised inside the invoked method, so callers see that
                // error rather than the reflection wrapper.
                throw e.cause!!
            }
            message = result as String
        } else {
            // This branch mirrors the selected branch but uses the not-selected string resource
            // and its own decoding keys.
            val formatArgs = arrayOf<Any?>(baseLabels[dayIndex], dayIndex + 1)
            val className = run {
                val key = (RandomSource.key() xor 0x3d3c).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val step = CodecStep.of(code)
                    codes[length] = step.charOf((key.toInt() xor length) + step.codeOf(code))
                    length++
                }
                String(codes, 0, length)
            }
            val lookupClass = Class.forName(className)
            val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Array<Any>::class.java)
            val arguments = arrayOf<Any?>(R.string.downtime_day_not_selected_accessibility, formatArgs)
            val methodName = run {
                val key = (NonceSource.key() xor 0x642a).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val step = CodecStep.of(code)
                    codes[length] = step.charOf(step.codeOf(code) - (key.toInt() xor length))
                    length++
                }
                String(codes, 0, length)
            }
            val method: Method = lookupClass.getMethod(methodName, *parameterTypes)
            val result = try {
                method.isAccessible = true
                method.invoke(context, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            message = result as String
        }

        // The message replaces any earlier delegate on the view, so the latest call decides what
        // is spoken.
        ViewCompat.setAccessibilityDelegate(view, t_2(false, message, null))
    }
}
