package app.dashboard.callbacks;

import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment;

/**
 * Holds one fragment reference, which can never be reassigned.
 */
public final class TlmOptionsFragmentHolder {
    public final TlmOptionsFragment fragment;

    public TlmOptionsFragmentHolder(TlmOptionsFragment tlmOptionsFragment) {
        this.fragment = tlmOptionsFragment;
    }
}
