package app.home4;

import androidx.lifecycle.SavedStateHandle;

/**
 * The saved state handed to a view model's component when it is built.
 */
public final class BaseItemHolder {
    public final SavedStateHandle savedStateHandle;

    public BaseItemHolder(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }
}
