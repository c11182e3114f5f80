/*
 * Inflates the LED brightness screen and binds its cancel and save buttons, a subtitle, a radio
 * group, three radio buttons, and an included hero area held as a nested LayoutViewBinding. bind
 * looks up each view by id in a fixed order, with the hero area third, and throws naming the first
 * one missing. Several getters give extra names for stored views: getStatusLayout for the hero
 * area, getSaveUpdate for the save button, and both getLedBrightnessView and getBrightnessGroup
 * for the one radio group.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.home3.LayoutViewBinding;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

/**
 * The views of layout {@code fragment_led_brightness}, looked up by id; a missing required view fails the binding.
 */
public final class LedBrightnessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final PrimaryButton btnSave;

    /**
     * A nested binding over the included hero area rather than a single view; getStatusLayout
     * returns this same object.
     */
    @NonNull
    public final LayoutViewBinding heroAreaLayout;

    @NonNull
    public final AppCompatRadioButton radioBtn0;

    @NonNull
    public final AppCompatRadioButton radioBtn100;

    @NonNull
    public final AppCompatRadioButton radioBtn50;

    @NonNull
    public final RadioGroup radioLEDBrightness;

    @NonNull
    public final TextView subTitle;

    public LedBrightnessBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull PrimaryButton btnSave,
            @NonNull LayoutViewBinding heroAreaLayout,
            @NonNull AppCompatRadioButton radioBtn0,
            @NonNull AppCompatRadioButton radioBtn100,
            @NonNull AppCompatRadioButton radioBtn50,
            @NonNull RadioGroup radioLEDBrightness,
            @NonNull TextView subTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.heroAreaLayout = heroAreaLayout;
        this.radioBtn0 = radioBtn0;
        this.radioBtn100 = radioBtn100;
        this.radioBtn50 = radioBtn50;
        this.radioLEDBrightness = radioLEDBrightness;
        this.subTitle = subTitle;
    }

    // The names the fragment uses for these views.
    public LayoutViewBinding getStatusLayout() {
        // Returns the hero area binding itself, not its root view.
        return heroAreaLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LedBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LedBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is added below only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_led_brightness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LedBrightnessBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id tracks the lookup in progress. For example, a layout without radioBtn50 passes five
        // lookups (btnCancel, btnSave, heroAreaLayout, radioBtn0, radioBtn100); id is left at
        // R.id.radioBtn50, and the message names that resource.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            PrimaryButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.heroAreaLayout;
            View heroAreaLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (heroAreaLayoutView == null) {
                break missingId;
            }
            // The included view goes to LayoutViewBinding.bind before the radio buttons are looked
            // up. An exception thrown there propagates before this method checks its later ids.
            LayoutViewBinding heroAreaLayout = LayoutViewBinding.bind(heroAreaLayoutView);

            id = R.id.radioBtn0;
            AppCompatRadioButton radioBtn0 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn0 == null) {
                break missingId;
            }

            id = R.id.radioBtn100;
            AppCompatRadioButton radioBtn100 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn100 == null) {
                break missingId;
            }

            id = R.id.radioBtn50;
            AppCompatRadioButton radioBtn50 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn50 == null) {
                break missingId;
            }

            id = R.id.radioLEDBrightness;
            RadioGroup radioLEDBrightness = ViewBindings.findChildViewById(rootView, id);
            if (radioLEDBrightness == null) {
                break missingId;
            }

            // The resource id is sub_title, so an error for this view names sub_title rather than
            // the field name.
            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new LedBrightnessBinding((ConstraintLayout) rootView, btnCancel, btnSave, heroAreaLayout, radioBtn0, radioBtn100, radioBtn50, radioLEDBrightness, subTitle);
        }
        // getResourceName turns the last tried id into a name of the form package:type/entry,
        // which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The brightness choices, under the name the selection callback uses. */
    public RadioGroup getLedBrightnessView() {
        // Same object as getBrightnessGroup returns. Either name reads or changes the one
        // RadioGroup, for example its checked radio button.
        return radioLEDBrightness;
    }

    public PrimaryButton getSaveUpdate() {
        // The save button under the name the update flow uses; it is the same view as btnSave.
        return btnSave;
    }

    public RadioGroup getBrightnessGroup() {
        // Returns radioLEDBrightness, the same group as getLedBrightnessView.
        return radioLEDBrightness;
    }
}
