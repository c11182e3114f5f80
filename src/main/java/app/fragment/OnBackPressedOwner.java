/*
 * A LifecycleOwner that also exposes an OnBackPressedDispatcher for back-press handling.
 */
package app.fragment;

public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {
    androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
