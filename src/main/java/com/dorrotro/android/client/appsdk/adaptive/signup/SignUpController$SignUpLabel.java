/*
 * Sign-up form fields. Each carries the SignUpError for a missing value and, except FULL_NAME, one
 * for an invalid value.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup;

public enum SignUpController$SignUpLabel {
    FULL_NAME(SignUpError.FULL_NAME_REQUIRED, null),
    USER_NAME(SignUpError.USER_NAME_REQUIRED, SignUpError.INVALID_USERNAME),
    EMAIL_ADDRESS(SignUpError.EMAIL_ADDRESS_REQUIRED, SignUpError.INVALID_EMAIL_ADDRESS),
    PHONE_NUMBER(SignUpError.PHONE_NUMBER_REQUIRED, SignUpError.INVALID_PHONE_NUMBER);

    /**
     * Mutable flags on enum singletons, so one setting applies process-wide. SignUpDialogObserver
     * reads them to choose which rows to show and which titles get the optional suffix.
     */
    public boolean enabled = false;
    public boolean optional = false;
    public final SignUpError requiredError;
    public final SignUpError invalidError;

    SignUpController$SignUpLabel(SignUpError requiredError, SignUpError invalidError) {
        this.requiredError = requiredError;
        this.invalidError = invalidError;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isOptional() {
        return optional;
    }
}
