/*
 * Groups a ConstraintLayout root, a nested LayoutViewBinding and two RecyclerViews, all supplied
 * by the caller and stored unchanged.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.home3.LayoutViewBinding;

public final class ListSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of another layout held inside this one; its views are reached through this object.
   */
  @NonNull
  public final LayoutViewBinding sectionBinding;

  /**
   * firstList and secondList share one type, so only the constructor's argument position tells
   * them apart.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  public ListSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutViewBinding sectionBinding, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.sectionBinding = sectionBinding;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }
}
