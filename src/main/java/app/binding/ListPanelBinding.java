/*
 * Holds a ConstraintLayout root with a title, a RecyclerView list and one primary action button,
 * all passed in by the caller.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.homeapp.common.utils.PrimaryButton;

public final class ListPanelBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final PrimaryButton actionButton;
    public final RecyclerView listView;
    /**
     * The second argument becomes the root and the fourth the action button; the parameter names
     * do not match the fields they fill, so go by position.
     */
    public ListPanelBinding(TextView titleText, ConstraintLayout actionButton, RecyclerView listView, PrimaryButton primaryButton) {
        this.rootView = actionButton;
        this.titleText = titleText;
        this.actionButton = primaryButton;
        this.listView = listView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
