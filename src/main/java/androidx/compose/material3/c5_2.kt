/*
 * Bridges callers that hold raw values into the Material Text composable: b unpacks longs into
 * Color and TextUnit values and an int into a TextOverflow, swaps each masked argument for a fixed
 * default, and runs Text in the caller's composer through compose.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Material text, with colour and text units packed in longs, and a mask whose bit n+1 marks
 * argument n (modifier first, style last) as left at its default.
 */
object c5_2 {
    /**
     * A null modifier or style falls back to its default even when its mask bit is clear, whereas
     * a null fontStyle, fontWeight, fontFamily, textDecoration, textAlign or onTextLayout is
     * passed on as null; text has no mask bit and is always used.
     */
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int,
    ) = compose(composer) {
        // True when the argument's bit is clear, so the value passed is kept; for example, mask 6
        // sets bits 1 and 2, so modifier becomes Modifier, color becomes Color.Unspecified, and
        // every later argument is used as given.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // Each long is read as raw packed bits, color through its unsigned value and the three
        // text units as TextUnit's packed form, so callers must pass already-packed values rather
        // than plain numbers.
        Text(
            text,
            modifier = if (given(1) && modifier != null) modifier else Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontStyle = if (given(4)) fontStyle else null,
            fontWeight = if (given(5)) fontWeight else null,
            fontFamily = if (given(6)) fontFamily else null,
            letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration = if (given(8)) textDecoration else null,
            textAlign = if (given(9)) textAlign else null,
            lineHeight = if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            onTextLayout = if (given(15)) onTextLayout else null,
            style = if (given(16) && style != null) style else LocalTextStyle.current,
        )
    }

    /**
     * Passes changed bits of 0, which mark no argument as known unchanged, leaving any skipping to
     * Text's own comparisons.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
