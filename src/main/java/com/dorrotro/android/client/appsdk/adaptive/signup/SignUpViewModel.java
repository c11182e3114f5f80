package com.dorrotro.android.client.appsdk.adaptive.signup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

public final class SignUpViewModel extends ViewModel {
    public final j0_2 statusLiveData = new j0_2();
    public final j0_2 errorLiveData = new j0_2();
}
