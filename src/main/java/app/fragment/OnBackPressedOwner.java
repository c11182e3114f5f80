package app.fragment;

public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {
    BackPressedDispatcher getOnBackPressedDispatcher();
}
