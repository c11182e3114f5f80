package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * This binding exposes no root view, unlike the others. Callers needing the container must keep
 * their own reference.
 */
public final class ButtonPairBinding implements ViewBinding {
  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final PrimaryButton primaryButton;

  // The root layout is accepted but not kept.
  public ButtonPairBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButton secondaryButton, @NonNull PrimaryButton primaryButton) {
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
  }

}
