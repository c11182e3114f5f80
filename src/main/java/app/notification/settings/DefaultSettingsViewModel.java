/*
 * A BaseViewModel with no state or behaviour of its own beyond the base.
 */
package app.notification.settings;

import app.bootup.BaseViewModel;

public final class DefaultSettingsViewModel extends BaseViewModel {
   public DefaultSettingsViewModel() {
      super();
   }
}
