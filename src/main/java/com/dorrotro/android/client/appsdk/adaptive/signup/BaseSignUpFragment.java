/*
 * Base for sign-up fragments: it obtains a fragment-scoped SignUpViewModel once the view exists
 * and drops the reference on destroy unless state was saved.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseSignUpFragment extends Fragment {

    /**
     * Null until onViewCreated runs, so subclasses must not read it earlier.
     */
    public SignUpViewModel viewModel = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!isStateSaved()) {
            viewModel = null;
        }
    }

}
