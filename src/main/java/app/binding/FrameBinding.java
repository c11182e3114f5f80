/*
 * Wraps a caller-supplied FrameLayout as a ViewBinding with no child views; getRoot returns it
 * unchanged.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
      return rootView;
  }
}
