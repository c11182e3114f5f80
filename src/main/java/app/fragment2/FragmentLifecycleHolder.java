/*
 * Keeps a fragment only through its LifecycleOwner view, for code that needs just its lifecycle.
 */
package app.fragment2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentLifecycleHolder {
    public final LifecycleOwner lifecycle;

    public FragmentLifecycleHolder(Fragment fragment) {
        this.lifecycle = fragment;
    }

}
