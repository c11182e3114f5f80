/*
 * Runnable that calls NoConnectionErrorFragment.checkSessionAndNavigate on the fragment given at
 * construction. The kind value picks a branch, but both branches make the same call, so every kind
 * behaves the same.
 */
package app.home;

import com.pelvatix.homeapp.common.view.NoConnectionErrorFragment;

public final class NoConnectionRetryRunnable implements Runnable {
    public final int kind;
    public final NoConnectionErrorFragment fragment;

    public NoConnectionRetryRunnable(NoConnectionErrorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NoConnectionErrorFragment.checkSessionAndNavigate(this.fragment);
                return;
            default:
                NoConnectionErrorFragment.checkSessionAndNavigate(this.fragment);
                return;
        }
    }
}
