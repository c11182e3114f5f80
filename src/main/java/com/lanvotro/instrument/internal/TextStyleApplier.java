/*
 * Copies color, font weight, typeface and two converted attributes from a Compose TextStyle onto a
 * TextAttributes target.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import styles.StyleValues;
import typography.WeightSpec;
import units.UnitValues;

public final class TextStyleApplier {
    /**
     * Throws the carried failure when obj is a failure; otherwise it always returns null.
     */
    public static final Integer toInteger(Object obj) {
        if (ResultChecks.isFailure(obj)) {
            // throwFailure does not return
            ResultSupport.Thrower.throwFailure(obj);
            throw null;
        }
        return null;
    }

    public static final void apply(final TextAttributes target, TextStyle style) {
        target.textColor = ColorKt.toArgb_8_81llA(style.b());
        
        // A zero ARGB value is replaced with -16777216, which is 0xFF000000, opaque black.
        if (target.textColor == 0) {
            target.textColor = -16777216;
        }
        
        SpanStyle spanStyle = style.a;
        
        WeightSpec weight = spanStyle.c;
        // A missing weight falls back to the value of WeightSpec.DEFAULT.
        target.fontWeight = weight != null ? weight.value : WeightSpec.DEFAULT.value;
        
        target.typeface = spanStyle.f;
        
        target.addAttribute(UnitValues.convert(spanStyle.b));
        target.addAttribute(StyleValues.convert(style.b.a));
    }
}
