/*
 * Holds the three LiveData streams the fragment observes and the requester, which outlive
 * re-creation of the fragment because ViewModelProvider keeps this object. requester starts null
 * until the fragment sets it.
 */
package app.pendingauth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PendingAuthsViewModel extends ViewModel {
    public final MutableLiveData approveResult;
    public final MutableLiveData rejectResult;
    public PendingAuthRequester requester;
    public final MutableLiveData pendingAuthsResult;

    public PendingAuthsViewModel() {
        this.pendingAuthsResult = new MutableLiveData();
        this.approveResult = new MutableLiveData();
        this.rejectResult = new MutableLiveData();
        this.requester = null;
    }
}
