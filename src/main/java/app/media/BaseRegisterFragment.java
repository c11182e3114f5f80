/*
 * Base fragment that keeps its RegistrationController in a fragment-scoped RegistrationViewModel,
 * so the controller passed at construction survives the fragment being recreated through its
 * no-argument constructor.
 */
package app.media;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseRegisterFragment extends Fragment {
    public RegistrationViewModel viewModel = null;
    public RegistrationController controller = null;

    public BaseRegisterFragment(RegistrationController registrationController) {
        this.controller = registrationController;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Scoped to this fragment, so the same view model instance comes back after a
        // configuration change.
        RegistrationViewModel registrationViewModel = (RegistrationViewModel) new ViewModelProvider(this).get(RegistrationViewModel.class);
        this.viewModel = registrationViewModel;
        // Subclasses must call this before using viewModel or controller; a null controller is
        // taken from the view model, otherwise the given one is stored there.
        if (this.controller == null) {
            this.controller = registrationViewModel.controller;
        } else {
            registrationViewModel.controller = this.controller;
        }
    }
}
