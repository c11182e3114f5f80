package com.google.android.gms.internal.mlkit_vision_barcode;

import android.view.View;

/**
 * View lookup of the item bindings.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The descendant of the root view with the given id, or null when there is none. */
    public static <T extends View> T findChildView(View rootView, int id) {
        return d9_2.d(rootView, id);
    }
}
