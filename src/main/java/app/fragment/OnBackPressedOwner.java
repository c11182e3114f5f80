package app.fragment;

public interface OnBackPressedOwner extends androidx.lifecycle.y_2 {
    BackPressedDispatcher getOnBackPressedDispatcher();
}
