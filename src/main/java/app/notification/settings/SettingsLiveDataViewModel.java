/*
 * A BaseViewModel holding three separate MutableLiveData holders and one ArrayList, each created
 * empty in the constructor. No code here puts values in them or links the list to the holders.
 */
package app.notification.settings;

import androidx.lifecycle.MutableLiveData;

import app.bootup.BaseViewModel;

import java.util.ArrayList;

public final class SettingsLiveDataViewModel extends BaseViewModel {
   public final MutableLiveData liveData1;
   public final MutableLiveData liveData2;
   public final MutableLiveData liveData3;
   public final ArrayList liveDataList;

   public SettingsLiveDataViewModel() {
      super();
      this.liveData1 = new MutableLiveData();
      this.liveData2 = new MutableLiveData();
      this.liveData3 = new MutableLiveData();
      this.liveDataList = new ArrayList();
   }
}
