/*
 * Possible answers to a registration suggestion; the activity's back press reports SUGGEST_NO.
 */
package com.dorrotro.android.client.appsdk.adaptive.suggest;

public enum SuggestRegistrationController$SuggestRegisterStatus {

    SUGGEST_UNKNOWN,
    SUGGEST_YES,
    SUGGEST_NO,
    SUGGEST_NEVER_ASK;

    SuggestRegistrationController$SuggestRegisterStatus() {
    }
}
