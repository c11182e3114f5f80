/*
 * Holds the views of one authenticator row as final, non-null fields, with the row's outer
 * LinearLayout as its root. The views are handed in already found: the name and last-used texts,
 * the expand, rename and remove icons, the header layout, and the layout that holds the device
 * keys.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout {@code nnl_appsdk_list_item_row}: a registered authenticator with its name,
 * when it was last used, its expand, rename and remove buttons, and the list of its device keys.
 */
public final class RowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView listItemExpandIcon;

    @NonNull
    public final TextView listItemName;

    @NonNull
    public final ImageView listItemRemoveButton;

    @NonNull
    public final ImageView listItemRenameButton;

    /**
     * The container of the row's device key list.
     */
    @NonNull
    public final LinearLayout llDpkList;

    @NonNull
    public final RelativeLayout llListHeader;

    @NonNull
    public final TextView tvLastUsed;

    /**
     * Does no view lookup of its own, so callers must pass views taken from the same inflated row.
     */
    public RowBinding(@NonNull LinearLayout rootView, @NonNull ImageView listItemExpandIcon,
            @NonNull TextView listItemName, @NonNull ImageView listItemRemoveButton,
            @NonNull ImageView listItemRenameButton, @NonNull LinearLayout llDpkList,
            @NonNull RelativeLayout llListHeader, @NonNull TextView tvLastUsed) {
        this.rootView = rootView;
        this.listItemExpandIcon = listItemExpandIcon;
        this.listItemName = listItemName;
        this.listItemRemoveButton = listItemRemoveButton;
        this.listItemRenameButton = listItemRenameButton;
        this.llDpkList = llDpkList;
        this.llListHeader = llListHeader;
        this.tvLastUsed = tvLastUsed;
    }

    /**
     * Returns the outer LinearLayout, the view that a list or parent adds to the screen.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
