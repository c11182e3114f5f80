package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.common.DescriptionItemBinding;

/**
 * The views of a titled list section: variant 9 is the discover screen's video tips section
 * (view {@code allVideoTips} of layout {@code fragment_discover}): its group, quick action
 * indicator, list and the two titles.
 */
public final class SectionBinding implements ViewBinding {
    public final int variant;
    public final View rootView;
    public final ConstraintLayout layout;
    public final Group group;
    public final DescriptionItemBinding quickActionIndicator;
    public final RecyclerView recyclerView;
    public final TextView allTitle;
    public final TextView title;

    public SectionBinding(View rootView, ConstraintLayout layout, Group group,
            DescriptionItemBinding quickActionIndicator, RecyclerView recyclerView, TextView allTitle,
            TextView title, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.layout = layout;
        this.group = group;
        this.quickActionIndicator = quickActionIndicator;
        this.recyclerView = recyclerView;
        this.allTitle = allTitle;
        this.title = title;
    }

    /** The "all tips" link. */
    public TextView getRefreshItem() {
        return allTitle;
    }

    /** The scroll thumb indicator under the list. */
    public DescriptionItemBinding getDescItem() {
        return quickActionIndicator;
    }

    /** The section's heading. */
    public TextView getTvVideoTips() {
        return title;
    }

    /** The "all tips" link. */
    public TextView getTvAllTips() {
        return allTitle;
    }

    public RecyclerView getListView() {
        return recyclerView;
    }

    public Group getGroupAllVideoTips() {
        return group;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
