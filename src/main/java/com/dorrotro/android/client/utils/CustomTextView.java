/*
 * A TextView whose three constructors all apply a normal-weight sans-serif typeface after super
 * construction, replacing any typeface set through XML attributes.
 */
package com.dorrotro.android.client.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public CustomTextView(Context context) {
        super(context, null);
        applyTypeface();
    }

    public final void applyTypeface() {
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
