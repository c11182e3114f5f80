/*
 * Sign-up errors, each pairing a UiConfig text key with a string resource, and resolving both into
 * display text through getMessage.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup;

import android.content.Context;

import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

public enum SignUpError {
    FULL_NAME_REQUIRED(R.string.nnl_appsdk_adaptive_full_name_required, "sign_up_name_required"),
    USER_NAME_REQUIRED(R.string.nnl_appsdk_adaptive_username_required, "sign_up_username_required"),
    EMAIL_ADDRESS_REQUIRED(R.string.nnl_appsdk_adaptive_email_required, "sign_up_email_required"),
    PHONE_NUMBER_REQUIRED(R.string.nnl_appsdk_adaptive_phone_required, "sign_up_phone_required"),
    INVALID_USERNAME(R.string.nnl_appsdk_adaptive_username_invalid, "sign_up_username_invalid"),
    INVALID_EMAIL_ADDRESS(R.string.nnl_appsdk_adaptive_email_invalid, "sign_up_email_invalid"),
    INVALID_PHONE_NUMBER(R.string.nnl_appsdk_adaptive_phone_invalid, "sign_up_phone_invalid"),
    ACCOUNT_ALREADY_EXISTS(R.string.nnl_appsdk_adaptive_account_exists, "sign_up_account_exists"),
    CONNECTION_ERROR(R.string.nnl_appsdk_adaptive_network_error, "sign_up_network_error"),
    /**
     * SignUpDialogObserver does not display OTHER's text; it shows the error message carried with
     * the value instead.
     */
    OTHER(R.string.nnl_appsdk_adaptive_something_went_wrong, "sign_up_something_went_wrong");

    /**
     * String resource id handed to UiConfig.getText alongside the key.
     */
    public final int messageResId;
    /**
     * Key looked up under the sign-up view level; the same key set as SignUpDialogObserver's field
     * titles.
     */
    public final String messageKey;

    SignUpError(int messageResId, String messageKey) {
        this.messageResId = messageResId;
        this.messageKey = messageKey;
    }

    /**
     * Passes the sign-up view level, messageKey and messageResId to UiConfig.getText and returns
     * its result. SignUpDialogObserver places that text under the matching field or in the general
     * error line.
     */
    public final String getMessage(Context context) {
        return UiConfig.getText(context, UIConfigTags.LEVELS_SIGN_UP_VIEW, messageKey, messageResId);
    }
}
