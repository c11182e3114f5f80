/*
 * Groups the views of a list-centred layout: a ConstraintLayout root, four text views, a secondary
 * button, a RecyclerView and two nested bindings for included sub-layouts. The constructor only
 * stores what it is given, so the caller must pass views already found in the inflated tree.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.common.DeviceGroupItemBinding;

import com.pelvatix.homeapp.common.utils.SecondaryButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleView;

    public final SecondaryButton secondaryButton;

    public final RecyclerView recyclerView;

    public final AppCompatTextView subtitleView;

    /**
     * A whole binding for an included sub-layout; the views inside it are reached through its own
     * fields.
     */
    public final DeviceGroupItemBinding innerBinding;

    public final AppCompatTextView captionView;

    public final AppCompatTextView descriptionView;

    public final DeviceCardBinding footerBinding;

    /**
     * Each argument is stored into the field of the same name. No argument is checked, so a null
     * passed here stays null in that field.
     */
    public ButtonListBinding(final ConstraintLayout rootLayout, final AppCompatTextView titleView,
            final SecondaryButton secondaryButton, final RecyclerView recyclerView,
            final AppCompatTextView subtitleView, final DeviceGroupItemBinding innerBinding,
            final AppCompatTextView captionView, final AppCompatTextView descriptionView,
            final DeviceCardBinding footerBinding) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.secondaryButton = secondaryButton;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.innerBinding = innerBinding;
        this.captionView = captionView;
        this.descriptionView = descriptionView;
        this.footerBinding = footerBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
