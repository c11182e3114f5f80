package app.viewpager;

import app.tabs.TabMediator;

import app.build.ItemRangeObserver;

/**
 * Turns every adapter change into a full refresh. Positions, counts and payloads are not used.
 */
public final class AdapterDataObserver extends ItemRangeObserver {
    public final int kind;
    public final Object mediator;

    public AdapterDataObserver(TabMediator mediator) {
        super();
        this.kind = 1;
        this.mediator = mediator;
    }

    public AdapterDataObserver(Config2 mediator) {
        super();
        this.kind = 0;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            // Forced so fragment states are reapplied even when the current item is unchanged,
            // since the item at that position may have changed.
            case 0:
                ((Config2) this.mediator).updateFragments(true);
                return;
            // Kind 1 rebuilds all tabs on any change.
            default:
                ((TabMediator) this.mediator).populateTabs();
                return;
        }
    }

    // ItemRangeObserver sends every range event (changed, inserted, removed, moved) to onChanged,
    // so every kind of change forces the same update.
}
