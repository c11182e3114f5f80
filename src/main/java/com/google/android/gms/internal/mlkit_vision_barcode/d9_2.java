package com.google.android.gms.internal.mlkit_vision_barcode;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup used by the view bindings.
 */
public final class d9_2 {
    private d9_2() {
    }

    /** The descendant of the root view with the given id, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T d(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
