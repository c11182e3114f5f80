/*
 * Publishes one MutableLiveData under two field names, so a value set through mutableValue is what
 * liveValue observers receive.
 */
package app.altaza;

import app.bootup.BaseViewModel;

public final class LiveDataViewModel extends BaseViewModel {
    public final androidx.lifecycle.MutableLiveData mutableValue = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData liveValue = mutableValue;

    public LiveDataViewModel() {
        super(0);
    }
}
