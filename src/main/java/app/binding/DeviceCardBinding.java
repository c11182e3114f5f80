/*
 * Binds one card that can come from three layouts: each constructor takes its own layout's views
 * and stores them in the same eleven fields, widened to View, TextView or ImageView, so callers
 * see one shape whatever the layout. The getters at the end expose some of those fields under the
 * names a fragment uses, and two of them return the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView;

public final class DeviceCardBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Unlike the other fields this one is private; getRoot is the only way to read it.
     */
    private final View rootView;
    public final TextView nameText;
    public final TextView typeText;
    public final ImageView iconView;
    public final TextView statusText;
    public final TextView valueText;
    public final View dividerOne;
    public final View dividerTwo;
    public final View background;
    public final View statusIndicator;
    public final View avatarFrame;
    /**
     * Variant with plain TextViews in the lower slots: dividerTwo, background, statusIndicator and
     * avatarFrame all receive TextViews, and statusIndicator takes the eleventh argument.
     */
    public DeviceCardBinding(ConstraintLayout rootView, View statusIndicatorView, TextView nameText, TextView typeText, ImageView iconView, TextView statusText, TextView valueText, View dividerOne, TextView dividerTwo, TextView background, TextView statusIndicatorView1, TextView avatarFrame) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.typeText = typeText;
        this.iconView = iconView;
        this.statusText = statusText;
        this.valueText = valueText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.background = background;
        this.statusIndicator = statusIndicatorView1;
        this.avatarFrame = avatarFrame;
    }
    /**
     * Variant whose dividerOne is a Switch, the card where getDowntimeSwitch returns a real
     * switch. rootView, dividerTwo, background and statusIndicator are all ConstraintLayouts here,
     * so passing them in the wrong order still compiles.
     */
    public DeviceCardBinding(ConstraintLayout rootView, TextView nameText, AppCompatImageView imageView1, TextView typeText, Switch dividerOne, ShapeableImageView avatarFrame, ConstraintLayout dividerTwo, ConstraintLayout background, TextView statusText, ShapeableImageView iconView, ConstraintLayout statusIndicatorView, TextView valueText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.typeText = typeText;
        this.dividerOne = dividerOne;
        this.avatarFrame = avatarFrame;
        this.dividerTwo = dividerTwo;
        this.background = background;
        this.statusText = statusText;
        this.iconView = iconView;
        this.statusIndicator = statusIndicatorView;
        this.valueText = valueText;
    }
    /**
     * Variant rooted in a MaterialCardView: dividerOne and dividerTwo are Groups, background is a
     * Barrier and statusIndicator a DeviceGroupImageView.
     */
    public DeviceCardBinding(MaterialCardView rootView, TextView nameText, TextView typeText, TextView statusText, MaterialCardView deviceIcon, Group dividerOne, Group dividerTwo, Barrier background, ImageView iconView, DeviceGroupImageView statusIndicatorView, ShapeableImageView avatarFrame, TextView valueText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.background = background;
        this.iconView = iconView;
        this.statusIndicator = statusIndicatorView;
        this.avatarFrame = avatarFrame;
        this.valueText = valueText;
    }

    // The names the fragment uses for these views.
    public TextView getTextView() {
        // getTextView and getStartTimeText both return valueText, so text set through one shows
        // through the other.
        return valueText;
    }

    /** The downtime row: its switch (the view DeviceGroupBinder gives the downtime click to). */
    public View getDowntimeSwitch() {
        // Typed View; casting it to Switch only holds for a card built by the second constructor.
        return dividerOne;
    }

    /** The downtime row: the start time. */
    public TextView getStartTimeText() {
        return valueText;
    }

    /** The downtime row: the end time. */
    public TextView getEndTimeText() {
        // Returns typeText, the same view callers may also read through the public field.
        return typeText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
