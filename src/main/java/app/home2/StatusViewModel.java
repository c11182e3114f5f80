package app.home2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * statusData aliases status; both names refer to one holder instance.
 */
public final class StatusViewModel extends ViewModel {
    public final MutableLiveData status = new MutableLiveData();
    public final MutableLiveData statusData = status;
}
