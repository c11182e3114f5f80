package app.notification.settings;

import androidx.lifecycle.j0_2;

import app.bootup.BaseViewModel;

import java.util.ArrayList;

public final class SettingsLiveDataViewModel extends BaseViewModel {
   public final j0_2 liveData1;
   public final j0_2 liveData2;
   public final j0_2 liveData3;
   public final ArrayList liveDataList;

   /**
    * Each holder and the list start empty and are created per instance, so two view models never
    * share them.
    */
   public SettingsLiveDataViewModel() {
      super(0);
      this.liveData1 = new j0_2();
      this.liveData2 = new j0_2();
      this.liveData3 = new j0_2();
      this.liveDataList = new ArrayList();
   }
}
