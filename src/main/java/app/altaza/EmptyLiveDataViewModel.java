/*
 * View model that declares no fields or methods of its own and passes 0 to the BaseViewModel
 * constructor.
 */
package app.altaza;

import app.bootup.BaseViewModel;

public final class EmptyLiveDataViewModel extends BaseViewModel {
    public EmptyLiveDataViewModel() {
        super(0);
        new androidx.lifecycle.MutableLiveData();
        new androidx.lifecycle.MutableLiveData();
        new androidx.lifecycle.MutableLiveData();
    }
}
