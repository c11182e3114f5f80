/*
 * Holds a card's action button and text view and exposes them again under the getter names a
 * fragment calls.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final TextView text;

  public ButtonCardBinding(@NonNull ConstraintLayout rootView, @NonNull PrimaryButton button,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

    // The names the fragment uses for these views.
    public PrimaryButton getBtnAction() {
        return button;
    }

    public TextView getTvConditions() {
        return text;
    }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }
}
