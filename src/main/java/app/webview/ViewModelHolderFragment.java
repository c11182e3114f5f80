/*
 * A view model that keeps a SessionManager reference and a session-state LiveData seeded with a
 * ConsumableEvent wrapping null; sessionStateAlias points at that same LiveData object.
 */
package app.webview;

import androidx.lifecycle.MutableLiveData;

import app.bootup.BaseViewModel;
import app.session2.SessionManager;
import com.pelvatix.homeapp.common.utils.ConsumableEvent;

public final class ViewModelHolderFragment extends BaseViewModel {
   public SessionManager contentPresenter;
   public final MutableLiveData sessionStateLiveData = new MutableLiveData(new ConsumableEvent(null));
   public final MutableLiveData sessionStateAlias = this.sessionStateLiveData;

   public ViewModelHolderFragment() {
      super();
   }
}
