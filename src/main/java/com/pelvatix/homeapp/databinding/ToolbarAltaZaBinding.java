/*
 * Wraps a toolbar view and the six views inside it, found by id, for code that changes the header.
 * bind is the only way to build it, since the constructor is private. bind stores whatever
 * findViewById returns, so a missing icon leaves its field null instead of failing. The given view
 * must itself be a Toolbar, or the cast in bind throws ClassCastException.
 */
package com.pelvatix.homeapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelvatix.homeapp.R;

/**
 * Views of the app bar's toolbar (layout toolbar_alta_za): the title, the back action and the
 * notification, options, info and search icons.
 */
public final class ToolbarAltaZaBinding implements ViewBinding {
    public final Toolbar mainToolBar;
    public final TextView titleText;
    public final View btnAction;
    public final ImageView notificationIcon;
    public final ImageView imgOptions;
    public final ImageView infoIcon;
    public final ImageView searchICon;

    private ToolbarAltaZaBinding(Toolbar root, TextView titleText, View btnAction, ImageView notificationIcon,
                                 ImageView imgOptions, ImageView infoIcon, ImageView searchICon) {
        this.mainToolBar = root;
        this.titleText = titleText;
        this.btnAction = btnAction;
        this.notificationIcon = notificationIcon;
        this.imgOptions = imgOptions;
        this.infoIcon = infoIcon;
        this.searchICon = searchICon;
    }

    /** The header's view: the toolbar itself. */
    public Toolbar getHeaderView() {
        return getRoot();
    }

    @Override
    public Toolbar getRoot() {
        return this.mainToolBar;
    }

    public static ToolbarAltaZaBinding bind(View view) {
        // The lookups search only the toolbar's own subtree. Each result is cast to its
        // parameter's type, so a view of another class under one of these ids throws
        // ClassCastException.
        return new ToolbarAltaZaBinding((Toolbar) view,
                view.findViewById(R.id.title_text),
                view.findViewById(R.id.btn_action),
                view.findViewById(R.id.notification_icon),
                view.findViewById(R.id.img_options),
                view.findViewById(R.id.info_icon),
                view.findViewById(R.id.search_icon));
    }
}
