package app.home2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * statusData, statusAlias and accountSettingItemLiveData alias status; all refer to one holder
 * instance (the account settings screen posts its AccountSettingItem through it).
 */
public final class StatusViewModel extends ViewModel {
    public final MutableLiveData status = new MutableLiveData();
    public final MutableLiveData statusData = status;
    /** The same holder, under the names the account settings screen and its loader use. */
    public final MutableLiveData statusAlias = status;
    public final MutableLiveData accountSettingItemLiveData = status;
}
