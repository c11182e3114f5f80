/*
 * Turns values from a SignUpFragment into dialogs; the id passed to the constructor decides which
 * dialog an instance builds. With id 0 the value is a pair whose second element is an (error,
 * message) pair. The observer then inflates the sign-up form, shows only enabled SignUpLabel rows
 * prefilled from the fragment's fieldValues, places the error text and wires the next and cancel
 * buttons. Any other id treats the value as a SignUpMethod and shows a confirmation dialog with
 * method-specific texts. Both paths look up every required view by id and throw a
 * NullPointerException naming the first one not found.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup;

import android.app.Dialog;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.tasks.AppDialog;
import app.views.SignUpFormDialogBinding;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.DialogBuilder;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.util.Map;

/**
 * Implements the raw Observer type, so onChanged receives Object and each branch casts it to the
 * shape its id expects. A value of the wrong shape fails with ClassCastException.
 */
public final class SignUpDialogObserver implements Observer {
    /**
     * Dialog selector: 0 builds the sign-up form, and any other value builds the method
     * confirmation.
     */
    public final int id;
    /**
     * Supplies context, activity, layout inflater and the current fieldValues, and is handed to
     * every click listener created here.
     */
    public final SignUpFragment fragment;

    public SignUpDialogObserver(SignUpFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Only 0 is matched explicitly; default handles every other id, so an unexpected id still
        // builds the confirmation dialog.
        switch (id) {
            case 0: {
                // Sign-up form: value is (field values, (error, error message))
                Pair pair = (Pair) value;
                Map fieldMap = (Map) pair.first;
                Pair errorPair = (Pair) pair.second;
                // A null error is allowed and leaves every message view untouched; errorMessage is
                // read only for OTHER.
                SignUpError error = (SignUpError) errorPair.first;
                String errorMessage = (String) errorPair.second;
                // The form is inflated from the dialog builder's context, whereas the confirmation
                // path uses the fragment's layout inflater.
                DialogBuilder dialogBuilder = DialogBuilder.getInstance(fragment.getActivity());
                // With a null parent and attachToRoot false, inflate returns the layout's own root
                // view, which is cast to ScrollView below.
                View view = LayoutInflater.from(dialogBuilder.getContext())
                        .inflate(R.layout.sign_up_form_dialog, null, false);
                // missingId always holds the id currently being looked up, so after a break it
                // names the view that was not found for the exception.
                int missingId = R.id.btn_next;
                // Labeled block: each lookup breaks out on null and skips to the throw after the
                // block; only a fully bound form reaches the return. Reordering lookups only
                // changes which missing id gets reported first.
                bindForm:
                {
                    Button btnNext = ViewBindings.findChildViewById(view, missingId);
                    if (btnNext == null) break bindForm;
                    missingId = R.id.icon_cancel;
                    ImageView iconCancel = ViewBindings.findChildViewById(view, missingId);
                    if (iconCancel == null) break bindForm;
                    missingId = R.id.input_email;
                    EditText inputEmail = ViewBindings.findChildViewById(view, missingId);
                    if (inputEmail == null) break bindForm;
                    missingId = R.id.input_full_name;
                    EditText inputFullName = ViewBindings.findChildViewById(view, missingId);
                    if (inputFullName == null) break bindForm;
                    missingId = R.id.input_phone;
                    EditText inputPhone = ViewBindings.findChildViewById(view, missingId);
                    if (inputPhone == null) break bindForm;
                    missingId = R.id.input_user_name;
                    EditText inputUserName = ViewBindings.findChildViewById(view, missingId);
                    if (inputUserName == null) break bindForm;
                    missingId = R.id.ll_email;
                    LinearLayout llEmail = ViewBindings.findChildViewById(view, missingId);
                    if (llEmail == null) break bindForm;
                    missingId = R.id.ll_full_name;
                    LinearLayout llFullName = ViewBindings.findChildViewById(view, missingId);
                    if (llFullName == null) break bindForm;
                    missingId = R.id.ll_phone;
                    LinearLayout llPhone = ViewBindings.findChildViewById(view, missingId);
                    if (llPhone == null) break bindForm;
                    missingId = R.id.ll_user_name;
                    LinearLayout llUserName = ViewBindings.findChildViewById(view, missingId);
                    if (llUserName == null) break bindForm;
                    missingId = R.id.message_email;
                    TextView messageEmail = ViewBindings.findChildViewById(view, missingId);
                    if (messageEmail == null) break bindForm;
                    missingId = R.id.message_error;
                    TextView messageError = ViewBindings.findChildViewById(view, missingId);
                    if (messageError == null) break bindForm;
                    missingId = R.id.message_full_name;
                    TextView messageFullName = ViewBindings.findChildViewById(view, missingId);
                    if (messageFullName == null) break bindForm;
                    missingId = R.id.message_phone;
                    TextView messagePhone = ViewBindings.findChildViewById(view, missingId);
                    if (messagePhone == null) break bindForm;
                    missingId = R.id.message_user_name;
                    TextView messageUserName = ViewBindings.findChildViewById(view, missingId);
                    if (messageUserName == null) break bindForm;
                    missingId = R.id.title_email;
                    TextView titleEmail = ViewBindings.findChildViewById(view, missingId);
                    if (titleEmail == null) break bindForm;
                    missingId = R.id.title_full_name;
                    TextView titleFullName = ViewBindings.findChildViewById(view, missingId);
                    if (titleFullName == null) break bindForm;
                    missingId = R.id.title_phone;
                    TextView titlePhone = ViewBindings.findChildViewById(view, missingId);
                    if (titlePhone == null) break bindForm;
                    missingId = R.id.title_user_name;
                    TextView titleUserName = ViewBindings.findChildViewById(view, missingId);
                    if (titleUserName == null) break bindForm;

                    // The layout root must be a ScrollView; any other root type throws
                    // ClassCastException here.
                    ScrollView rootView = (ScrollView) view;
                    // The binding is built by hand in the constructor's parameter order. Many
                    // arguments share a type, so swapping two would still compile but wire the
                    // wrong widgets.
                    SignUpFormDialogBinding binding = new SignUpFormDialogBinding(rootView, btnNext, iconCancel,
                            inputEmail, inputFullName, inputPhone, inputUserName, llEmail,
                            llFullName, llPhone, llUserName, messageEmail, messageError,
                            messageFullName, messagePhone, messageUserName, titleEmail, titleFullName,
                            titlePhone, titleUserName);
                    // Applied to the root before any text or visibility is set below.
                    new ViewWrapper(rootView).onShow();
                    // Suffix for optional fields, fetched once and reused for all four titles.
                    String optionalText = UiConfig.getText(fragment.getContext(),
                            UIConfigTags.LEVELS_SIGN_UP_VIEW,
                            "sign_up_optional_label",
                            R.string.nnl_appsdk_adaptive_optional);
                    // Walks the labels in declaration order: FULL_NAME, USER_NAME, EMAIL_ADDRESS,
                    // PHONE_NUMBER. Rows of disabled labels are not touched, so they keep whatever
                    // visibility the layout declares.
                    for (SignUpController$SignUpLabel label : SignUpController$SignUpLabel.values()) {
                        if (label.isEnabled()) {
                            switch (label) {
                                case FULL_NAME:
                                    // Only optional fields get a new title, and required ones keep
                                    // the layout's title. The format joins the configured name and
                                    // the suffix with one space: a title T and suffix S become "T
                                    // S".
                                    if (label.isOptional()) {
                                        String title = String.format("%s %s",
                                                UiConfig.getText(fragment.getContext(),
                                                        UIConfigTags.LEVELS_SIGN_UP_VIEW,
                                                        "sign_up_name",
                                                        R.string.nnl_appsdk_adaptive_full_name),
                                                optionalText);
                                        binding.titleFullName.setText(title);
                                    }
                                    binding.llFullName.setVisibility(View.VISIBLE);
                                    // Prefill is read from fragment.fieldValues keyed by the enum
                                    // name, here "FULL_NAME". The value must be a CharSequence or
                                    // null, and null leaves the input empty.
                                    binding.inputFullName.setText((CharSequence) fragment.fieldValues.get(label.name()));
                                    break;
                                case USER_NAME:
                                    // Same title rule as FULL_NAME, using the sign_up_username
                                    // key.
                                    if (label.isOptional()) {
                                        String title = String.format("%s %s",
                                                UiConfig.getText(fragment.getContext(),
                                                        UIConfigTags.LEVELS_SIGN_UP_VIEW,
                                                        "sign_up_username",
                                                        R.string.nnl_appsdk_adaptive_user_name),
                                                optionalText);
                                        binding.titleUserName.setText(title);
                                    }
                                    binding.llUserName.setVisibility(View.VISIBLE);
                                    // Prefilled from fieldValues under the key "USER_NAME".
                                    binding.inputUserName.setText((CharSequence) fragment.fieldValues.get(label.name()));
                                    break;
                                case EMAIL_ADDRESS:
                                    // Same title rule, using the sign_up_email key.
                                    if (label.isOptional()) {
                                        String title = String.format("%s %s",
                                                UiConfig.getText(fragment.getContext(),
                                                        UIConfigTags.LEVELS_SIGN_UP_VIEW,
                                                        "sign_up_email",
                                                        R.string.nnl_appsdk_adaptive_email_address),
                                                optionalText);
                                        binding.titleEmail.setText(title);
                                    }
                                    binding.llEmail.setVisibility(View.VISIBLE);
                                    // Prefilled from fieldValues under the key "EMAIL_ADDRESS".
                                    binding.inputEmail.setText((CharSequence) fragment.fieldValues.get(label.name()));
                                    break;
                                case PHONE_NUMBER:
                                    // Same title rule, using the sign_up_phone key.
                                    if (label.isOptional()) {
                                        String title = String.format("%s %s",
                                                UiConfig.getText(fragment.getContext(),
                                                        UIConfigTags.LEVELS_SIGN_UP_VIEW,
                                                        "sign_up_phone",
                                                        R.string.nnl_appsdk_adaptive_phone_number),
                                                optionalText);
                                        binding.titlePhone.setText(title);
                                    }
                                    binding.llPhone.setVisibility(View.VISIBLE);
                                    // Prefilled from fieldValues under the key "PHONE_NUMBER".
                                    binding.inputPhone.setText((CharSequence) fragment.fieldValues.get(label.name()));
                                    break;
                                // All four constants have cases, so this branch is reached by no
                                // current label.
                                default:
                                    break;
                            }
                        }
                    }
                    // One error arrives per value, so at most one message is shown. Field errors
                    // appear under their own row, while ACCOUNT_ALREADY_EXISTS, CONNECTION_ERROR
                    // and OTHER use the general messageError line.
                    if (error != null) {
                        switch (error) {
                            case FULL_NAME_REQUIRED:
                                binding.messageFullName.setVisibility(View.VISIBLE);
                                // Text comes from getMessage, which resolves it through UiConfig
                                // under the sign-up view level.
                                binding.messageFullName.setText(SignUpError.FULL_NAME_REQUIRED.getMessage(fragment.getContext()));
                                break;
                            case USER_NAME_REQUIRED:
                                binding.messageUserName.setVisibility(View.VISIBLE);
                                binding.messageUserName.setText(SignUpError.USER_NAME_REQUIRED.getMessage(fragment.getContext()));
                                break;
                            case EMAIL_ADDRESS_REQUIRED:
                                binding.messageEmail.setVisibility(View.VISIBLE);
                                binding.messageEmail.setText(SignUpError.EMAIL_ADDRESS_REQUIRED.getMessage(fragment.getContext()));
                                break;
                            case PHONE_NUMBER_REQUIRED:
                                binding.messagePhone.setVisibility(View.VISIBLE);
                                binding.messagePhone.setText(SignUpError.PHONE_NUMBER_REQUIRED.getMessage(fragment.getContext()));
                                break;
                            // Invalid-value errors reuse the message view of the matching required
                            // error, so for example a missing and an invalid user name show in the
                            // same spot.
                            case INVALID_USERNAME:
                                binding.messageUserName.setVisibility(View.VISIBLE);
                                binding.messageUserName.setText(SignUpError.INVALID_USERNAME.getMessage(fragment.getContext()));
                                break;
                            case INVALID_EMAIL_ADDRESS:
                                binding.messageEmail.setVisibility(View.VISIBLE);
                                binding.messageEmail.setText(SignUpError.INVALID_EMAIL_ADDRESS.getMessage(fragment.getContext()));
                                break;
                            case INVALID_PHONE_NUMBER:
                                binding.messagePhone.setVisibility(View.VISIBLE);
                                binding.messagePhone.setText(SignUpError.INVALID_PHONE_NUMBER.getMessage(fragment.getContext()));
                                break;
                            // Errors not tied to one field go to the shared line above or below
                            // the inputs.
                            case ACCOUNT_ALREADY_EXISTS:
                                binding.messageError.setVisibility(View.VISIBLE);
                                binding.messageError.setText(SignUpError.ACCOUNT_ALREADY_EXISTS.getMessage(fragment.getContext()));
                                break;
                            case CONNECTION_ERROR:
                                binding.messageError.setVisibility(View.VISIBLE);
                                binding.messageError.setText(SignUpError.CONNECTION_ERROR.getMessage(fragment.getContext()));
                                break;
                            // OTHER shows errorMessage from the value instead of getMessage, and
                            // shows nothing when that text is null or empty.
                            case OTHER:
                                if (errorMessage != null && !errorMessage.isEmpty()) {
                                    binding.messageError.setVisibility(View.VISIBLE);
                                    binding.messageError.setText(errorMessage);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Created only after all text and visibility are set; both listeners below
                    // receive this same dialog instance.
                    Dialog dialog = dialogBuilder.create(binding.root);
                    // ClickDispatcher with code 0 also gets the binding, so it can reach the input
                    // fields when Next is pressed.
                    binding.btnNext.setOnClickListener(new ClickDispatcher(fragment, dialog, binding, 0));
                    // Cancel gets ActionClickListener with code 0, the fragment and the dialog,
                    // but no binding.
                    binding.iconCancel.setOnClickListener(new ActionClickListener(0, fragment, dialog));
                    dialog.show();
                    // Returning here skips the throw that follows the labeled block.
                    return;
                }
                // Reached only after a break. getResourceName turns missingId into its full name
                // in package:type/entry form, e.g. ending in id/btn_next.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Confirmation dialog for the chosen sign-up method
                SignUpMethod method = (SignUpMethod) value;
                View view = fragment.getLayoutInflater().inflate(R.layout.sign_up_confirm_dialog, null, false);
                // Same labeled-block lookup as the form, covering three views, with missingId
                // naming the current lookup.
                int missingId = R.id.btn_cancel;
                bindConfirm:
                {
                    // The found view is cast to Button but kept as a View, since only
                    // setOnClickListener is used on it.
                    View btnCancel = (Button) ViewBindings.findChildViewById(view, missingId);
                    if (btnCancel == null) break bindConfirm;
                    missingId = R.id.btn_confirm;
                    Button btnConfirm = ViewBindings.findChildViewById(view, missingId);
                    if (btnConfirm == null) break bindConfirm;
                    missingId = R.id.message;
                    TextView message = ViewBindings.findChildViewById(view, missingId);
                    if (message == null) break bindConfirm;

                    // Here the layout root must be a LinearLayout, or the cast throws
                    // ClassCastException.
                    LinearLayout rootView = (LinearLayout) view;
                    new ViewWrapper(rootView).onShow();
                    // Each case sets both the message and the confirm button text from the
                    // method-view level. SMS and E_MAIL fall to default, keeping the layout's own
                    // texts.
                    switch (method) {
                        case PASSKEY:
                            message.setText(UiConfig.getText(fragment.getContext(), UIConfigTags.LEVELS_SIGN_UP_METHOD_VIEW,
                                    "sign_up_method_reg_passkey",
                                    R.string.nnl_appsdk_adaptive_create_passkey_message));
                            btnConfirm.setText(UiConfig.getText(fragment.getContext(), UIConfigTags.LEVELS_SIGN_UP_METHOD_VIEW,
                                    "sign_up_method_create_passkey_button",
                                    R.string.nnl_appsdk_adaptive_create_passkey_button));
                            break;
                        case SECURITY_KEY:
                            message.setText(UiConfig.getText(fragment.getContext(), UIConfigTags.LEVELS_SIGN_UP_METHOD_VIEW,
                                    "sign_up_method_reg_security_key",
                                    R.string.nnl_appsdk_adaptive_create_sequrity_key_message));
                            btnConfirm.setText(UiConfig.getText(fragment.getContext(), UIConfigTags.LEVELS_SIGN_UP_METHOD_VIEW,
                                    "sign_up_method_security_key_button",
                                    R.string.nnl_appsdk_adaptive_create_sequrity_key_button));
                            break;
                        case PHOTO_ID:
                            message.setText(UiConfig.getText(fragment.getContext(), UIConfigTags.LEVELS_SIGN_UP_METHOD_VIEW,
                                    "sign_up_method_reg_photo_id",
                                    R.string.nnl_appsdk_adaptive_create_photo_id_message));
                            btnConfirm.setText(UiConfig.getText(fragment.getContext(), UIConfigTags.LEVELS_SIGN_UP_METHOD_VIEW,
                                    "sign_up_method_photo_id_button",
                                    R.string.nnl_appsdk_adaptive_create_photo_id_button));
                            break;
                        default:
                            break;
                    }
                    // The dialog is built only after the views are bound and filled; both
                    // listeners receive this same instance.
                    AppDialog dialog = DialogBuilder.getInstance(fragment.getActivity()).create(rootView);
                    // Confirm and cancel share one listener class, told apart by the last
                    // argument: 0 for confirm, 1 for cancel. Both also carry the chosen method.
                    btnConfirm.setOnClickListener(new SignUpClickListener(fragment, dialog, method, 0));
                    btnCancel.setOnClickListener(new SignUpClickListener(fragment, dialog, method, 1));
                    dialog.show();
                    return;
                }
                // Reached only after a break out of bindConfirm, naming the first of the three
                // views not found.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
        }
    }
}
