/*
 * Holds ready references to the views of the sign-up form dialog, fixed once in the constructor.
 * Each of the four fields (email, full name, phone and user name) has its own row layout, title,
 * input and message view, all named with the same suffix. messageError is the one message view not
 * tied to a field.
 */
package app.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of the sign-up form dialog (sign_up_form_dialog). */
public final class SignUpFormDialogBinding implements ViewBinding {

    public final ScrollView root;
    public final Button btnNext;
    public final ImageView iconCancel;
    public final EditText inputEmail;
    public final EditText inputFullName;
    public final EditText inputPhone;
    public final EditText inputUserName;
    public final LinearLayout llEmail;
    public final LinearLayout llFullName;
    public final LinearLayout llPhone;
    public final LinearLayout llUserName;
    public final TextView messageEmail;
    public final TextView messageError;
    public final TextView messageFullName;
    public final TextView messagePhone;
    public final TextView messageUserName;
    public final TextView titleEmail;
    public final TextView titleFullName;
    public final TextView titlePhone;
    public final TextView titleUserName;

    /**
     * The twenty arguments are stored in the order given, so that order must match the fields:
     * with four EditTexts and nine TextViews, swapping two of one type still compiles but puts,
     * say, the phone input where the email input belongs.
     */
    public SignUpFormDialogBinding(ScrollView root, Button btnNext, ImageView iconCancel, EditText inputEmail,
            EditText inputFullName, EditText inputPhone, EditText inputUserName, LinearLayout llEmail,
            LinearLayout llFullName, LinearLayout llPhone, LinearLayout llUserName, TextView messageEmail,
            TextView messageError, TextView messageFullName, TextView messagePhone, TextView messageUserName,
            TextView titleEmail, TextView titleFullName, TextView titlePhone, TextView titleUserName) {
        this.root = root;
        this.btnNext = btnNext;
        this.iconCancel = iconCancel;
        this.inputEmail = inputEmail;
        this.inputFullName = inputFullName;
        this.inputPhone = inputPhone;
        this.inputUserName = inputUserName;
        this.llEmail = llEmail;
        this.llFullName = llFullName;
        this.llPhone = llPhone;
        this.llUserName = llUserName;
        this.messageEmail = messageEmail;
        this.messageError = messageError;
        this.messageFullName = messageFullName;
        this.messagePhone = messagePhone;
        this.messageUserName = messageUserName;
        this.titleEmail = titleEmail;
        this.titleFullName = titleFullName;
        this.titlePhone = titlePhone;
        this.titleUserName = titleUserName;
    }

    /**
     * Returns the ScrollView itself rather than a plain View, so callers get the dialog's
     * scrolling root without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
