/*
 * Holds a scrolling screen: a custom nested scroll view as root, a card, a content layout, a list,
 * a linear container, an image, an inner scroll view and a nested feature-card binding. Two
 * getters expose views under the names a fragment uses. One of them returns a stored binding; the
 * other searches the tree on each call.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.common.FeatureCardBinding;

import com.pelvatix.homeapp.common.view.CustomNestedScrollView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import com.pelvatix.homeapp.R;

public final class ScrollCardBinding implements ViewBinding {
    public final CustomNestedScrollView scrollView;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final LinearLayout listContainer;

    public final ImageView imageView;

    public final CustomNestedScrollView innerScrollView;

    public final FeatureCardBinding sectionBinding;

    public ScrollCardBinding(final CustomNestedScrollView scrollView, final CardView cardView,
            final ConstraintLayout contentLayout, final RecyclerView recyclerView, final LinearLayout listContainer,
            final ImageView imageView, final CustomNestedScrollView innerScrollView,
            final FeatureCardBinding sectionBinding) {
        this.scrollView = scrollView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.imageView = imageView;
        this.innerScrollView = innerScrollView;
        this.sectionBinding = sectionBinding;
    }

    // The names the fragment uses for these views.
    /** The unassigned devices card. */
    public FeatureCardBinding getUnassignedDevicesContainer() {
        // Returns the stored sectionBinding, so both names reach the same nested binding.
        return sectionBinding;
    }

    public View getDeviceSearch() {
        // Not backed by a field. Each call searches the root scroll view's tree with findViewById
        // and returns the first match, or null if none has that ID.
        return scrollView.findViewById(R.id.deviceSearch);
    }

    @Override
    public CustomNestedScrollView getRoot() {
        return scrollView;
    }
}
