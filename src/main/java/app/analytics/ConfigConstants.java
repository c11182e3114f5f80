package app.analytics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The screen of the FIDO authenticators, where each one is registered, removed or renamed.
 * fidoManager is handed in by whoever opens the screen.
 */
public class ConfigConstants extends Fragment {
    public static final int flag = 0;

    public FidoManager fidoManager;

    public FidoViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FidoViewModel.class);
    }
}
