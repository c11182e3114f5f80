/*
 * Holds the untyped status and error live data that the sign-up fragment observes. As a ViewModel,
 * it outlives configuration changes.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SignUpViewModel extends ViewModel {
    public final MutableLiveData statusLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();
}
