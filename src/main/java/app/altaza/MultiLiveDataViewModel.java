/*
 * Publishes three separate MutableLiveData holders, each under two field names that point to the
 * same object.
 */
package app.altaza;

import app.bootup.BaseViewModel;

public final class MultiLiveDataViewModel extends BaseViewModel {
    public final androidx.lifecycle.MutableLiveData mutableFirst = new androidx.lifecycle.MutableLiveData();
    /**
     * Alias, not a copy: firstLive and mutableFirst are one holder, as are the second and third
     * pairs.
     */
    public final androidx.lifecycle.MutableLiveData firstLive = mutableFirst;

    public final androidx.lifecycle.MutableLiveData mutableSecond = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData secondLive = mutableSecond;

    public final androidx.lifecycle.MutableLiveData mutableThird = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData thirdLive = mutableThird;

    public MultiLiveDataViewModel() {
        super(0);
        new androidx.lifecycle.MutableLiveData();
    }
}
