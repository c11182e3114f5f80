/*
 * A view model that passes 0 to BaseViewModel and exposes a single result LiveData.
 */
package app.home2;

import androidx.lifecycle.MutableLiveData;

import app.bootup.BaseViewModel;

public final class AlertViewModel extends BaseViewModel {
    public final MutableLiveData result = new MutableLiveData();

    public AlertViewModel() {
        super(0);
    }
}
