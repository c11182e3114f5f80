package app.reflect;

import androidx.lifecycle.j0_2;

import app.bootup.BaseViewModel;

/**
 * Holds one shared observable value for observers.
 */
public final class StateHolder extends BaseViewModel {
    public final j0_2 mutableValue = new j0_2();
    /**
     * Same instance as mutableValue, so both names see one state.
     */
    public final j0_2 value = mutableValue;

    public StateHolder() {
        super(0);
    }
}
