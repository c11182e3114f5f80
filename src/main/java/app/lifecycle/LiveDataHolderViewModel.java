/*
 * ViewModel exposing one MutableLiveData under two fields, data and mutableData, which refer to
 * the same object.
 */
package app.lifecycle;

import androidx.lifecycle.MutableLiveData;

import app.bootup.BaseViewModel;

public final class LiveDataHolderViewModel extends BaseViewModel {
    public final MutableLiveData data;
    public final MutableLiveData mutableData = new MutableLiveData();

    public LiveDataHolderViewModel() {
        super(0);
        this.data = this.mutableData;
    }
}
