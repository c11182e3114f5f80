/*
 * Groups the views of a main screen: a banner, a card, three panels, a list, a status row and a
 * summary row. It also adds getters under the names a fragment calls. Views passed to the
 * constructor are stored as given. Several getters search the root with findViewById on every call
 * instead, so they repeat the tree walk each time and return null when the layout lacks that id.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.binding.common.FeatureCardBinding;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.R;
import android.view.View;

public final class AltaZaMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding of an included layout; its own child views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final BannerBinding banner;

  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final LinearLayout linearPanel;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout thirdPanel;

  @NonNull
  public final TextView statusText;

  /**
   * Feature-card binding for the summary row; both getUnassignedDevicesContainer and getRvSummary
   * read from it.
   */
  @NonNull
  public final FeatureCardBinding summaryRow;

  public AltaZaMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerBinding banner, @NonNull PrimaryButton button, @NonNull CardView card,
      @NonNull ImageView icon, @NonNull ConstraintLayout firstPanel,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout secondPanel,
      @NonNull LinearLayout linearPanel, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout thirdPanel, @NonNull TextView statusText,
      @NonNull FeatureCardBinding summaryRow) {
    this.rootView = rootView;
    this.banner = banner;
    this.button = button;
    this.card = card;
    this.icon = icon;
    this.firstPanel = firstPanel;
    this.recyclerView = recyclerView;
    this.secondPanel = secondPanel;
    this.linearPanel = linearPanel;
    this.statusIcon = statusIcon;
    this.thirdPanel = thirdPanel;
    this.statusText = statusText;
    this.summaryRow = summaryRow;
  }

    // The names the fragment uses for these views.
    /** The unassigned devices card (the summary row). */
    public FeatureCardBinding getUnassignedDevicesContainer() {
        return summaryRow;
    }

    public CardView getCardTopology() {
        return card;
    }

    public ConstraintLayout getDevicesScreenMainContainer() {
        return secondPanel;
    }

    /**
     * Not a stored field: searched under the root on each call, and null if the layout has no
     * imgSort view.
     */
    public ImageView getImgSort() {
        return rootView.findViewById(R.id.imgSort);
    }

    /**
     * Same per-call lookup as getImgSort, under the imgFilter id.
     */
    public ImageView getImgFilter() {
        return rootView.findViewById(R.id.imgFilter);
    }

    /** The empty-state block shown when there are no devices (an included layout). */
    public ViewBinding getEmptyStateLayout() {
        // The lookup runs once here; the returned lambda is a ViewBinding because getRoot is its
        // only abstract method, and it always yields this captured view, null included.
        View emptyState = rootView.findViewById(R.id.emptyStateLayout);
        return () -> emptyState;
    }

    /** The card that offers to create a device group. */
    public View getLayoutCreateDeviceGroupCard() {
        // Found under the setupDeviceGroupCard id on every call; null if the layout lacks it.
        return rootView.findViewById(R.id.setupDeviceGroupCard);
    }

    /** The summary row of the unassigned devices. */
    public View getRvSummary() {
        // Returns the summary-row binding's root view, typed as plain View.
        return summaryRow.getRoot();
    }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }
}
