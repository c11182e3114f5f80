/*
 * Inflates the equipment-offline error page and holds its two buttons, close icon, included banner
 * row and two message texts for a caller that fills and wires them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home3.LayoutViewBinding;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

public final class DeviceDetailBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final SecondaryButton secondaryButton;
    public final PrimaryButton primaryButton;
    public final ImageView iconView;
    public final LayoutViewBinding includedRow;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Stores the views as given; inflate is the path that looks them up.
     */
    public DeviceDetailBinding(ConstraintLayout rootView, SecondaryButton secondaryButton, PrimaryButton primaryButton, ImageView iconView, LayoutViewBinding includedRow, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.includedRow = includedRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the equipment-offline page; the hero area is the equipment banner. */
    public static DeviceDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached, and its root
        // layout_ attributes are not applied until it is added to a parent.
        View root = inflater.inflate(R.layout.layout_equipment_offline_error_page, null, false);
        // Children are looked up without null checks, so a missing id leaves that field null
        // instead of failing here; a root or child of another type throws ClassCastException. The
        // heroAreaLayout view goes through LayoutViewBinding.bindBanner, whose result becomes
        // includedRow.
        return new DeviceDetailBinding((ConstraintLayout) root,
                (SecondaryButton) ViewBindings.findChildViewById(root, R.id.button_contact_us),
                (PrimaryButton) ViewBindings.findChildViewById(root, R.id.buttonGoToTroubleshoot),
                (ImageView) ViewBindings.findChildViewById(root, R.id.close_icon),
                LayoutViewBinding.bindBanner(ViewBindings.findChildViewById(root, R.id.heroAreaLayout)),
                (TextView) ViewBindings.findChildViewById(root, R.id.message_header),
                (TextView) ViewBindings.findChildViewById(root, R.id.message_details));
    }
}
