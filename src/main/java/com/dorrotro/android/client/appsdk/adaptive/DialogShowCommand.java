/*
 * Shows one of two dialogs on a supplied Activity, chosen by kind, with the single listener field
 * also serving as the data object for the chosen branch. For kind 0 the listener must be a
 * DefaultOtpLiveData: the confirmation layout is inflated, filled with that object's identifier
 * and configured texts, stored in its dialog field, and its cancel and OK controls are wired to
 * OtpResultClickListener kinds 2 and 3. For other kinds the listener must be a DefaultOobLiveData:
 * a plain AlertDialog is created, shown and passed to that object's activityProxy.onResult. In
 * both branches the listener is the dialog's cancel listener.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.DialogBuilder;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;
import com.dorrotro.android.client.utils.ViewWrapper;

public final class DialogShowCommand implements ActivityProxy.IActivityCommand {
    /**
     * Fixed at construction; besides picking the branch, it decides which concrete type listener
     * is cast to.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, DefaultOtpLiveData for 0 and DefaultOobLiveData otherwise,
     * or the casts throw ClassCastException.
     */
    public final DialogInterface.OnCancelListener listener;

    public DialogShowCommand(DialogInterface.OnCancelListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void executeInActivity(Activity paramActivity) {
        // kind 0 shows the OTP confirmation dialog, any other kind an invisible out-of-band placeholder dialog
        switch(this.kind) {
            // The getClass call below throws NullPointerException for a null listener, and its
            // cast throws ClassCastException for a wrong type, both before any dialog exists.
            default:
                ((DefaultOobLiveData)this.listener).getClass();
                Dialog dialog2 = (new AlertDialog.Builder(paramActivity)).setOnCancelListener((DialogInterface.OnCancelListener)this.listener).create();
                // Outside touches do not cancel it, so onCancel is reached only through the back
                // key or an explicit cancel().
                dialog2.setCanceledOnTouchOutside(false);
                // A dim amount of 0 leaves the activity behind the dialog undimmed.
                dialog2.getWindow().setDimAmount(0.0F);
                // show() runs before the dialog reaches activityProxy.onResult, so the receiver
                // gets a dialog already on screen.
                dialog2.show();
                ((DefaultOobLiveData)this.listener).activityProxy.onResult(dialog2);
                return;
            case 0:
                break;
        }
        ((DefaultOtpLiveData)this.listener).getClass();
        // Inflated with no parent, so the detached root can be passed whole to builder.create
        // below.
        DialogBuilder builder = DialogBuilder.getInstance(paramActivity);
        View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.adaptive_verify_get_code_dialog, null, false);
        // i is reassigned before each lookup so that the exception at the end names the first
        // absent ID; each nested check runs only if all earlier views were found.
        int i = R.id.btn_cancel;
        ImageView imageButton = (ImageView)ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.btn_ok;
            Button button = (Button)ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.tv_adaptive_data;
                TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
                if (textView1 != null) {
                    i = R.id.tv_verify_sending_otp_desc;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.tv_verify_sending_otp_sub_desc;
                        TextView textView3 = (TextView)ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.tv_verify_sending_otp_title;
                            TextView textView4 = (TextView)ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                // The layout root must be a LinearLayout, otherwise this cast
                                // throws ClassCastException.
                                LinearLayout linearLayout = (LinearLayout)view;
                                (new ViewWrapper((View)linearLayout)).onShow();
                                // Shows the value OtpSubmitClickListener stored from the input
                                // dialog.
                                textView1.setText(((DefaultOtpLiveData)this.listener).identifier);
                                String str = UiConfig.getText(paramActivity, UIConfigTags.LEVELS_CONFIRM_OTP_VIEW, "confirm_otp_description", R.string.nnl_appsdk_adaptive_dialog_2_description);
                                textView2.setText(str);
                                // EMAIL selects the email sub-description; every other method
                                // type, SMS_EMAIL included, gets the SMS wording.
                                if (((DefaultOtpLiveData)this.listener).methodType.equals(IOtpLiveData.OtpMethodType.EMAIL)) {
                                    str = UiConfig.getText(paramActivity, UIConfigTags.LEVELS_CONFIRM_OTP_VIEW, "confirm_email_otp_description", R.string.nnl_appsdk_adaptive_add_email_dialog_2_sub_description);
                                    textView3.setText(str);
                                } else {
                                    str = UiConfig.getText(paramActivity, UIConfigTags.LEVELS_CONFIRM_OTP_VIEW, "confirm_sms_otp_description", R.string.nnl_appsdk_adaptive_add_phone_dialog_2_sub_description);
                                    textView3.setText(str);
                                }
                                ((DefaultOtpLiveData)this.listener).dialog = builder.create(linearLayout);
                                // The dialog field is set before wiring because
                                // OtpResultClickListener dismisses whatever that field holds at
                                // click time; kind 2 reports Cancel and kind 3 Success, and both
                                // use dismiss(), so onCancel is not called.
                                imageButton.setOnClickListener(new OtpResultClickListener((DefaultOtpLiveData)this.listener, 2));
                                button.setOnClickListener(new OtpResultClickListener((DefaultOtpLiveData)this.listener, 3));
                                ((DefaultOtpLiveData)this.listener).dialog.setOnCancelListener((DialogInterface.OnCancelListener)this.listener);
                                ((DefaultOtpLiveData)this.listener).dialog.show();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID left in i into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
