/*
 * Builds and shows one of two OTP dialogs on a given Activity, both tied to the same
 * DefaultOtpLiveData, with kind choosing the layout and status controlling an inline error line.
 * The input dialog (any non-zero kind) asks for an email or phone value and wires OK to
 * OtpSubmitClickListener kind 1 and cancel to OtpResultClickListener kind 4. The prompt dialog
 * (kind 0) shows the stored identifier, asks for the code, and wires OK, cancel and resend to
 * submit kind 0 and result kinds 0 and 1. Each run replaces liveData.dialog with the new dialog,
 * which the attached listeners later read to dismiss it. Clicks report Success, Cancel or Resend
 * through liveData.activityProxy.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.views.DialogFormBinding;
import app.views.ScrollFormBinding;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.DialogBuilder;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;
import com.dorrotro.android.client.utils.ViewWrapper;

public final class OtpDialogCommand implements ActivityProxy.IActivityCommand {
    /**
     * Besides picking the dialog, it decides which form binding type the OK listener receives and
     * must cast to.
     */
    public final int kind;
    /**
     * Shared with every listener the dialogs create; its methodType, operationType and identifier
     * decide the texts shown, and its dialog field is overwritten on each run.
     */
    public final DefaultOtpLiveData liveData;
    /**
     * Anything other than SUCCESS puts its localized message in the dialog's error line.
     */
    public final OtpMethodUI.OtpStatus status;

    public OtpDialogCommand(DefaultOtpLiveData liveData, OtpMethodUI.OtpStatus status, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.status = status;
    }

    @Override
    public void executeInActivity(Activity paramActivity) {
        // kind 0 shows the OTP code prompt, any other kind the email/phone input dialog
        switch(this.kind) {
            // Input dialog branch; the getClass call throws NullPointerException for a null
            // liveData before anything is inflated.
            default:
                this.liveData.getClass();
                DialogBuilder builder = DialogBuilder.getInstance(paramActivity);
                View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.adaptive_otp_init_dialog, null, false);
                // i tracks the ID being looked up so the exception after the nested checks names
                // the first missing view.
                int i = R.id.btn_cancel;
                ImageView imageButton = (ImageView)ViewBindings.findChildViewById(view, i);
                if (imageButton != null) {
                    i = R.id.btn_ok;
                    Button button = (Button)ViewBindings.findChildViewById(view, i);
                    if (button != null) {
                        i = R.id.et_add_recovery_input;
                        EditText editText = (EditText)ViewBindings.findChildViewById(view, i);
                        if (editText != null) {
                            i = R.id.otp_dialog_title;
                            TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
                            if (textView1 != null) {
                                i = R.id.tv_add_recovery_title;
                                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.tv_init_error_message;
                                    TextView textView3 = (TextView)ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        // The root must be a ScrollView; the binding bundles the
                                        // found views so OtpSubmitClickListener can later read its
                                        // input and label fields.
                                        ScrollView scrollView = (ScrollView)view;
                                        ScrollFormBinding scrollFormBinding = new ScrollFormBinding(scrollView, imageButton, button, editText, textView1, textView2, textView3);
                                        (new ViewWrapper(scrollView)).onShow();
                                        // Only AUTHENTICATION replaces the title; any other
                                        // operation type keeps the layout's title.
                                        if (this.liveData.operationType == IMethodUI.OperationType.AUTHENTICATION)
                                            textView1.setText(UiConfig.getText(paramActivity, UIConfigTags.LEVELS_OTP_VIEW, "otp_view_auth_title", R.string.nnl_appsdk_adaptive_dialog_title_authenticate));
                                        // SMS_EMAIL skips both texts, so the layout's own
                                        // description and hint stay; EMAIL gets the email wording
                                        // and every remaining type the phone wording.
                                        if (!this.liveData.methodType.equals(IOtpLiveData.OtpMethodType.SMS_EMAIL))
                                            if (this.liveData.methodType.equals(IOtpLiveData.OtpMethodType.EMAIL)) {
                                                textView2.setText(UiConfig.getText(paramActivity, UIConfigTags.LEVELS_INPUT_OTP_VIEW, "input_otp_email_description", R.string.nnl_appsdk_adaptive_add_email_dialog_1_title));
                                                editText.setHint(UiConfig.getText(paramActivity, UIConfigTags.LEVELS_INPUT_OTP_VIEW, "input_otp_email_hint", R.string.nnl_appsdk_adaptive_hint_adaptive_email));
                                            } else {
                                                textView2.setText(UiConfig.getText(paramActivity, UIConfigTags.LEVELS_INPUT_OTP_VIEW, "input_otp_phone_description", R.string.nnl_appsdk_adaptive_add_phone_dialog_1_title));
                                                editText.setHint(UiConfig.getText(paramActivity, UIConfigTags.LEVELS_INPUT_OTP_VIEW, "input_otp_phone_hint", R.string.nnl_appsdk_adaptive_hint_phone));
                                            }
                                        // Non-SUCCESS statuses fill the error view and make it
                                        // visible; nothing here hides it, so for SUCCESS it keeps
                                        // the layout's initial visibility.
                                        if (this.status != OtpMethodUI.OtpStatus.SUCCESS) {
                                            textView3.setText(this.status.getLocalizedMessage(paramActivity));
                                            textView3.setVisibility(View.VISIBLE);
                                        }
                                        // Must be assigned before the listeners are built, since
                                        // they read liveData.dialog when clicked.
                                        this.liveData.dialog = builder.create(scrollView);
                                        // Kind 4 reports Cancel and dismisses; OK goes to submit
                                        // kind 1, which checks and stores the typed identifier.
                                        imageButton.setOnClickListener(new OtpResultClickListener(this.liveData, 4));
                                        button.setOnClickListener(new OtpSubmitClickListener(this.liveData, scrollFormBinding, paramActivity, 1));
                                        // Back-key cancellation reaches liveData.onCancel, whereas
                                        // the button paths use dismiss() and do not.
                                        this.liveData.dialog.setOnCancelListener(this.liveData);
                                        this.liveData.dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown only when a lookup in the input layout returned null, naming the ID last
                // held in i.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            case 0:
                break;
        }
        // Prompt dialog branch for kind 0, in the same order: null check, inflate, require every
        // child, then fill and wire.
        this.liveData.getClass();
        DialogBuilder dialogBuilder = DialogBuilder.getInstance(paramActivity);
        View view = LayoutInflater.from(dialogBuilder.getContext()).inflate(R.layout.adaptive_verify_otp_prompt_dialog, null, false);
        int i = R.id.btn_cancel;
        ImageView imageButton = (ImageView)ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.btn_ok;
            Button okButton = (Button)ViewBindings.findChildViewById(view, i);
            if (okButton != null) {
                i = R.id.btn_resend;
                Button button = (Button)ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = R.id.et_otp_prompt_otp;
                    EditText editText = (EditText)ViewBindings.findChildViewById(view, i);
                    if (editText != null) {
                        i = R.id.tv_adaptive_data;
                        TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
                        if (textView1 != null) {
                            i = R.id.tv_otp_error_message;
                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // The title and description views are looked up only to require
                                // them in the layout; they are neither changed here nor passed to
                                // the binding.
                                i = R.id.tv_otp_prompt_title;
                                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.tv_verify_sending_otp_desc;
                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = R.id.tv_verify_sending_otp_sub_desc;
                                        TextView textView5 = (TextView)ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            // The root must be a LinearLayout; the binding gets
                                            // the sub-description view but not the title or
                                            // description.
                                            LinearLayout linearLayout = (LinearLayout)view;
                                            DialogFormBinding dialogFormBinding = new DialogFormBinding(linearLayout, imageButton, okButton, button, editText, textView1, textView2, textView5);
                                            (new ViewWrapper(linearLayout)).onShow();
                                            // EMAIL picks the email wording for the
                                            // sub-description, every other method type the SMS
                                            // wording.
                                            String str = this.liveData.methodType.equals(IOtpLiveData.OtpMethodType.EMAIL) ? UiConfig.getText(paramActivity, UIConfigTags.LEVELS_PROVIDE_OTP_VIEW, "provide_email_otp_description", R.string.nnl_appsdk_adaptive_add_email_dialog_2_sub_description) : UiConfig.getText(paramActivity, UIConfigTags.LEVELS_PROVIDE_OTP_VIEW, "provide_sms_otp_description", R.string.nnl_appsdk_adaptive_add_phone_dialog_2_sub_description);
                                            textView5.setText(str);
                                            // Shows the identifier stored by the input dialog's
                                            // submit, so the user sees the value entered earlier.
                                            textView1.setText(this.liveData.identifier);
                                            // Same rule as the input dialog: only a non-SUCCESS
                                            // status reveals the error line.
                                            if (this.status != OtpMethodUI.OtpStatus.SUCCESS) {
                                                textView2.setText(this.status.getLocalizedMessage(paramActivity));
                                                textView2.setVisibility(View.VISIBLE);
                                            }
                                            this.liveData.dialog = dialogBuilder.create(linearLayout);
                                            // Cancel reports Cancel (result kind 0), OK submits
                                            // the code (submit kind 0), and resend reports Resend
                                            // (result kind 1); each path that closes the dialog
                                            // uses dismiss().
                                            imageButton.setOnClickListener(new OtpResultClickListener(this.liveData, 0));
                                            okButton.setOnClickListener(new OtpSubmitClickListener(this.liveData, dialogFormBinding, paramActivity, 0));
                                            button.setOnClickListener(new OtpResultClickListener(this.liveData, 1));
                                            this.liveData.dialog.setOnCancelListener(this.liveData);
                                            this.liveData.dialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a prompt layout child is missing, naming the ID last assigned to i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
