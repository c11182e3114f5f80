/*
 * Stores three views handed in by the caller and returns the root unchanged; no lookup or check
 * happens here.
 */
package app.binding;

import android.view.View;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * A secondary and a primary button in a linear root.
 */
public final class ButtonPairBinding implements ViewBinding {
  /**
   * Stored as View, so getRoot returns a plain View even though the constructor only accepts a
   * LinearLayout; code needing LinearLayout methods must cast.
   */
  private final View rootView;
  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final PrimaryButton primaryButton;

  public ButtonPairBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButton secondaryButton, @NonNull PrimaryButton primaryButton) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
