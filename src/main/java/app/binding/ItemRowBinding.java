/*
 * Holds a row's icon, title, subtitle and divider under a ConstraintLayout root, all supplied by
 * the caller through either of two constructors.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  /**
   * Takes the icon before the texts; divider may be any View.
   */
  public ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull View divider, int variant) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  /**
   * Same fields in another parameter order, icon last; title and subtitle are adjacent TextViews,
   * so swapping them compiles and silently exchanges the fields.
   */
  public ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull View divider, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.icon = icon;
  }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }
}
