/*
 * Listener run when a context becomes available, forwarding by type: 0 calls
 * ActivityBase.handleContextAvailable with host and context, and any other value calls k0_2.f on
 * host. The cast back to k0_2 succeeds because the constructor accepts only that type.
 */
package app.fragment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FragmentBackPressedCallback implements OnContextAvailableListener {
    public final int type;
    public final ActivityBase host;

    public FragmentBackPressedCallback(androidx.fragment.app.k0_2 host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int type = this.type;
        ActivityBase host = this.host;
        switch (type) {
            case 0:
                ActivityBase.handleContextAvailable(host, context);
                return;
            default:
                androidx.fragment.app.k0_2.f((androidx.fragment.app.k0_2) host);
                return;
        }
    }
}
