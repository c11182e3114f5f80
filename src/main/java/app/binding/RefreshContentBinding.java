/*
 * Holds a ConstraintLayout root with a swipe-to-refresh layout, a nested scroll view and an inner
 * content container, all supplied by the caller.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameter order is scroll view, refresh layout, container, unlike the field order; the two
   * ConstraintLayout parameters are told apart by position only, root first and container last.
   */
  public RefreshContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }
}
