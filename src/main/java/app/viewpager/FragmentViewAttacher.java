/*
 * Waits for one fragment's view to be created, then unregisters itself and moves that view into a
 * given FrameLayout, so it acts at most once.
 */
package app.viewpager;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentViewAttacher extends FragmentManager.FragmentLifecycleCallbacks {
    public final Fragment fragment;
    public final FrameLayout container;
    public final ConnectedDevicesHolder viewAttacher;
    public FragmentViewAttacher(ConnectedDevicesHolder viewAttacher, Fragment fragment, FrameLayout container) {
        super();
        this.viewAttacher = viewAttacher;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment createdFragment, View view, Bundle savedInstanceState) {
        // The manager fires this callback for every fragment it holds, so only the tracked
        // instance, matched by identity, is handled.
        if (createdFragment == this.fragment) {
            // Unregistering first means later view recreations of the same fragment are not
            // handled here.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            this.viewAttacher.getClass();
            ConnectedDevicesHolder.addViewToContainer(view, this.container);
        }

    }
}
