/*
 * Forwards a spinner selection on the developer options screen to its fragment. Each selection
 * builds a DeveloperOptionsAction around the fragment, with an action code picked by spinnerType,
 * and hands it to the fragment's withBinding. The selected position and id are not read.
 */
package app.dashboard.callbacks;

import android.view.View;
import android.widget.AdapterView;

import app.binding.DeveloperOptionsBinding;
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment;

public final class DeveloperOptionsSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Chooses the action code: 0 sends code 5, and any other value, negative included, sends code
     * 6.
     */
    public final int spinnerType;
    public final DeveloperOptionsFragment fragment;

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Both fields are final, so a given listener takes the same branch on every selection.
        int spinnerType = this.spinnerType;
        DeveloperOptionsFragment developerOptionsFragment = this.fragment;
        switch (spinnerType) {
            case 0:
                {
                    DeveloperOptionsAction block = new DeveloperOptionsAction(developerOptionsFragment, 5);
                    // triggers class initialization
                    int classInit = DeveloperOptionsFragment.CLASS_INIT;
                    DeveloperOptionsBinding binding = (DeveloperOptionsBinding) developerOptionsFragment.withBinding(block);
                    return;
                }
            default:
                {
                    DeveloperOptionsAction block = new DeveloperOptionsAction(developerOptionsFragment, 6);
                    // triggers class initialization
                    int classInit = DeveloperOptionsFragment.CLASS_INIT;
                    DeveloperOptionsBinding binding = (DeveloperOptionsBinding) developerOptionsFragment.withBinding(block);
                    return;
                }
        }
    }

    /**
     * Clearing the selection runs nothing, so the fragment is told only about actual picks.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    public DeveloperOptionsSpinnerListener(DeveloperOptionsFragment developerOptionsFragment, int spinnerType) {
        this.spinnerType = spinnerType;
        this.fragment = developerOptionsFragment;
    }
}
