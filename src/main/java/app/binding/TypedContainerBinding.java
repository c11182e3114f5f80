/*
 * Holds an anchor view, a layout view and a caller-chosen int type. Which view becomes the root
 * depends on the constructor used.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TypedContainerBinding implements ViewBinding {

  public final int type;

  @NonNull
  private final View rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final View layout;

  /**
   * Root and layout are the same LinearLayout here.
   */
  public TypedContainerBinding(@NonNull LinearLayout layout, @NonNull View anchor, int type) {
    this.rootView = layout;
    this.type = type;
    this.layout = layout;
    this.anchor = anchor;
  }

  /**
   * Here the anchor is the root, and layout may be any View.
   */
  public TypedContainerBinding(@NonNull View anchor, @NonNull View layout, int type) {
    this.rootView = anchor;
    this.type = type;
    this.anchor = anchor;
    this.layout = layout;
  }

  /**
   * Casts layout to LinearLayout whatever the type value; a binding from the second constructor
   * whose layout is not a LinearLayout throws ClassCastException here.
   */
  @NonNull
  public final LinearLayout getLayout() {
    switch (type) {
      case 2: {
        return (LinearLayout) layout;
      }
      default: {
        return (LinearLayout) layout;
      }
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
