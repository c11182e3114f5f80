package com.pelvatix.homeapp.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout {@code layout_ats_dev_content}: the editable text ({@code content}) of the
 * developer options' edit dialog. {@code variant} tells which form built it.
 */
public final class ContentLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView content;

    public final int variant;

    public ContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView content, int variant) {
        this.rootView = rootView;
        this.content = content;
        this.variant = variant;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
