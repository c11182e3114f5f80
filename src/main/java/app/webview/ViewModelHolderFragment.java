package app.webview;

import androidx.lifecycle.j0_2;

import app.bootup.BaseViewModel;
import app.session2.SessionManager;
import com.pelvatix.homeapp.common.utils.ConsumableEvent;

public final class ViewModelHolderFragment extends BaseViewModel {
   public SessionManager contentPresenter;
   public final j0_2 sessionStateLiveData = new j0_2(new ConsumableEvent(null));
   public final j0_2 sessionStateAlias = this.sessionStateLiveData;

   public ViewModelHolderFragment() {
      super(0);
   }
}
