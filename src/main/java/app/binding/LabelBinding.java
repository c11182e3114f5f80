/*
 * Stores a ConstraintLayout root, its label TextView and an int type chosen by the caller.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {

  /**
   * Stored exactly as given; no range check is made on it.
   */
  public final int type;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  public LabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label, int type) {
    this.type = type;
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }
}
