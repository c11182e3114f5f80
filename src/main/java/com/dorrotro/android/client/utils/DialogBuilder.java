package com.dorrotro.android.client.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import app.tasks.AppDialog;

/**
 * Makes the SDK's dialogs: a dialog without a title whose whole content is the given view, drawn on
 * a transparent window so the layout's own background shows.
 */
public final class DialogBuilder {
    private final Context context;

    private DialogBuilder(Context context) {
        this.context = context;
    }

    public static DialogBuilder getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        return new DialogBuilder(context);
    }

    /** The context layouts for the dialog are inflated with. */
    public Context getContext() {
        return context;
    }

    public AppDialog create(View content) {
        AppDialog dialog = new AppDialog(context);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
