package app.fragment2;

import androidx.fragment.app.h0_2;
import androidx.lifecycle.y_2;

public final class FragmentLifecycleHolder {
    public final y_2 lifecycle;

    public FragmentLifecycleHolder(h0_2 fragment) {
        // The fragment itself is stored as the lifecycle value; nothing is wrapped.
        this.lifecycle = fragment;
    }

}
