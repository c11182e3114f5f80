package com.google.android.material.textfield;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touch listener of the pickers and headers next to text fields: a touch closes the on-screen
 * keyboard and is then handled as usual. Kind 1 and 3 serve the pickers of a fragment, kind 2 the
 * header of a screen; the target is the owner it serves.
 */
public final class i_2 implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return false;
    }
}
