/*
 * Holds one LearnMoreFragment reference in a final field set by the constructor, with no other
 * behaviour.
 */
package app.altaza.callbacks;

import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.LearnMoreFragment;

public final class LearnMoreFragmentHolder {
    public final LearnMoreFragment fragment;

    public LearnMoreFragmentHolder(LearnMoreFragment fragment) {
        this.fragment = fragment;

    }
}
