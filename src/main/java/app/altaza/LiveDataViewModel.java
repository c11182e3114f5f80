package app.altaza;

import app.bootup.BaseViewModel;

public final class LiveDataViewModel extends BaseViewModel {
    public final androidx.lifecycle.j0_2 mutableValue = new androidx.lifecycle.j0_2();
    /**
     * liveValue is the same object as mutableValue, not a copy.
     */
    public final androidx.lifecycle.j0_2 liveValue = mutableValue;

    public LiveDataViewModel() {
        super(0);
    }
}
