/*
 * A view model holding one MutableLiveData, which value and mutableValue both refer to.
 */
package app.reflect;

import androidx.lifecycle.MutableLiveData;

import app.bootup.BaseViewModel;

public final class StateHolder extends BaseViewModel {
    public final MutableLiveData mutableValue = new MutableLiveData();
    public final MutableLiveData value = mutableValue;

    public StateHolder() {
        super();
    }
}
