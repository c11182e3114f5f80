/*
 * Holds the notification settings screen's views and exposes several of them under more than one
 * field name. bind finds six required views and passes them to the constructor. The constructor
 * copies the push check box reference into five fields, and the phone check box and coordinator
 * layout into one alias each. It then looks up three button views itself. Only the six views that
 * bind checks are sure to be present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of layout {@code fragment_settings_notification}, looked up by id; a missing required view fails the binding.
 */
public final class SettingsNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SecondaryButton addPhoneNumber;

    @NonNull
    public final CheckBox addPhoneNumberCheckbox;

    /**
     * A CoordinatorLayout found under R.id.constraintLayout; mainLayout refers to the same object.
     */
    @NonNull
    public final CoordinatorLayout constraintLayout;

    @NonNull
    public final TextView phoneNumHintTv;

    @NonNull
    public final RecyclerView phoneNumberRecyclerview;

    @NonNull
    public final CheckBox pushNotificationCheckbox;

    /** The push notification check box, under the name the back handler uses. */
    @NonNull
    public final CheckBox pushSwitch;
    /**
     * Two more aliases of pushNotificationCheckbox. All five check box fields hold one object, so
     * a listener or checked state set through any of them applies to all.
     */
    @NonNull
    public final CheckBox pushNotifySwitch;
    @NonNull
    public final CheckBox notificationSwitch;

    /** The push notification check box, under the name the settings screen uses. */
    public final CheckBox notificationCheckBox;
    /** The phone number check box, under the name the settings screen uses. */
    public final CheckBox phoneNumberCheckBox;
    /** The layout the confirmation snackbar is shown in. */
    public final CoordinatorLayout mainLayout;
    /** The buttons shown once a setting has changed: save and cancel. */
    public final android.widget.LinearLayout buttonGrpNotification1;
    public final android.widget.Button saveButton;
    public final android.widget.Button btnCancel;

    public SettingsNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull SecondaryButton addPhoneNumber,
            @NonNull CheckBox addPhoneNumberCheckbox,
            @NonNull CoordinatorLayout constraintLayout,
            @NonNull TextView phoneNumHintTv,
            @NonNull RecyclerView phoneNumberRecyclerview,
            @NonNull CheckBox pushNotificationCheckbox) {
        this.rootView = rootView;
        this.addPhoneNumber = addPhoneNumber;
        this.addPhoneNumberCheckbox = addPhoneNumberCheckbox;
        this.constraintLayout = constraintLayout;
        this.phoneNumHintTv = phoneNumHintTv;
        this.phoneNumberRecyclerview = phoneNumberRecyclerview;
        this.pushNotificationCheckbox = pushNotificationCheckbox;
        // Aliases, not copies: each field gets the same reference bind found, so no extra views or
        // state are created.
        this.pushSwitch = pushNotificationCheckbox;
        this.pushNotifySwitch = pushNotificationCheckbox;
        this.notificationSwitch = pushNotificationCheckbox;
        this.notificationCheckBox = pushNotificationCheckbox;
        this.phoneNumberCheckBox = addPhoneNumberCheckbox;
        this.mainLayout = constraintLayout;
        // Searches rootView and its descendants. A view with this id but of another type throws
        // ClassCastException at the assignment.
        this.buttonGrpNotification1 = rootView.findViewById(R.id.buttonGrpNotification1);
        this.saveButton = rootView.findViewById(R.id.saveButton);
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned for bind. With attachToParent
        // true, the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_settings_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsNotificationBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // A null lookup leaves the labeled block with id naming the missing view; reaching the
        // return means all six were found. Example: addPhoneNumber and addPhoneNumberCheckbox are
        // present but R.id.constraintLayout is not. Then id holds R.id.constraintLayout and the
        // message names it.
        missingId: {
            id = R.id.addPhoneNumber;
            SecondaryButton addPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (addPhoneNumber == null) {
                break missingId;
            }

            id = R.id.addPhoneNumberCheckbox;
            CheckBox addPhoneNumberCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (addPhoneNumberCheckbox == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            // The view under this id is read as a CoordinatorLayout, so a view of another type
            // here throws ClassCastException.
            CoordinatorLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.phone_num_hint_tv;
            TextView phoneNumHintTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumHintTv == null) {
                break missingId;
            }

            id = R.id.phoneNumberRecyclerview;
            RecyclerView phoneNumberRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberRecyclerview == null) {
                break missingId;
            }

            id = R.id.pushNotificationCheckbox;
            CheckBox pushNotificationCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationCheckbox == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds; the constructor then runs its
            // three unchecked lookups.
            return new SettingsNotificationBinding((ConstraintLayout) rootView, addPhoneNumber, addPhoneNumberCheckbox, constraintLayout, phoneNumHintTv, phoneNumberRecyclerview, pushNotificationCheckbox);
        }
        // Turns the stored integer id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
