package app.notification.settings;

import androidx.lifecycle.j0_2;

import app.bootup.BaseViewModel;

import java.util.List;

import support.LoggerFactory;

import logging.TaggedLogger;

public final class NotificationSettingsViewModel extends BaseViewModel {
   public final String tag = "SettingsNotificationViewModel";
   /**
    * The logger tag repeats the string in `tag`; change both together.
    */
   public final TaggedLogger logger21 = LoggerFactory.createLogger("SettingsNotificationViewModel", "tag", "SettingsNotificationViewModel");
   public final j0_2 mutableSettings = new j0_2();
   /**
    * Each public field holds the same object as its mutable twin, so the two names always see the
    * same state.
    */
   public final j0_2 settings = this.mutableSettings;
   public final j0_2 mutableStatus = new j0_2();
   public final j0_2 status = this.mutableStatus;
   public final j0_2 mutableError = new j0_2();
   public final j0_2 error = this.mutableError;
   public final j0_2 mutableProgress = new j0_2();
   public final j0_2 progress = this.mutableProgress;
   public final j0_2 mutableEvent = new j0_2();
   public final j0_2 event = this.mutableEvent;
   /**
    * Stays null until assigned; there is no initializer.
    */
   public List items;
   public final j0_2 mutableResult = new j0_2();
   public final j0_2 result = this.mutableResult;
   public boolean isLoading;

   public NotificationSettingsViewModel() {
      super(0);
   }
}
