package app.build;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter observer that treats every kind of change as a change of the whole data set. */
public abstract class ItemRangeObserver extends RecyclerView.AdapterDataObserver {

    @Override
    public abstract void onChanged();

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
