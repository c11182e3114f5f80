/*
 * Holds the observable state of a notification settings screen as MutableLiveData fields, with no
 * methods beyond the constructor. Six names (settings, status, error, progress, event, result) are
 * not separate holders but the same objects as their mutable twins, so a value set through either
 * name reaches the observers of both. The items and isLoading fields are plain fields that start
 * as null and false.
 */
package app.notification.settings;

import androidx.lifecycle.MutableLiveData;

import app.bootup.BaseViewModel;

import java.util.List;

import support.LoggerFactory;

import logging.TaggedLogger;

public final class NotificationSettingsViewModel extends BaseViewModel {
   public final String tag = "SettingsNotificationViewModel";
   /**
    * Gets the tag as the same string literal written out again, not read from the tag field, so
    * changing one does not change the other.
    */
   public final TaggedLogger logger21 = LoggerFactory.createLogger("SettingsNotificationViewModel", "tag", "SettingsNotificationViewModel");
   public final MutableLiveData mutableSettings = new MutableLiveData();
   /**
    * The same object as mutableSettings, still typed MutableLiveData, so code holding this name
    * can set values as well as observe them.
    */
   public final MutableLiveData settings = this.mutableSettings;
   public final MutableLiveData mutableStatus = new MutableLiveData();
   public final MutableLiveData status = this.mutableStatus;
   public final MutableLiveData mutableError = new MutableLiveData();
   public final MutableLiveData error = this.mutableError;
   public final MutableLiveData mutableProgress = new MutableLiveData();
   public final MutableLiveData progress = this.mutableProgress;
   public final MutableLiveData mutableEvent = new MutableLiveData();
   public final MutableLiveData event = this.mutableEvent;
   /**
    * Starts as null, and the constructor does not fill it.
    */
   public List items;
   public final MutableLiveData mutableResult = new MutableLiveData();
   public final MutableLiveData result = this.mutableResult;
   /** What the settings jobs post: the details, the status sent, and the results of the number calls. */
   public final MutableLiveData notificationDetailsLiveData = new MutableLiveData();
   public final MutableLiveData notificationStatusLiveData = new MutableLiveData();
   public final MutableLiveData addMobileNumberLiveData = new MutableLiveData();
   public final MutableLiveData mobileNumberLiveData = new MutableLiveData();
   public final MutableLiveData validateMobileNumberLiveData = new MutableLiveData();
   public final MutableLiveData textNotificationLiveData = new MutableLiveData();
   public boolean isLoading;

   public NotificationSettingsViewModel() {
      super();
   }
}
