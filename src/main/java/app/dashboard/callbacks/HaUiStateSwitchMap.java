/*
 * Built once at class load: the slot at HA_Not_Subscribed's ordinal holds 1 and every other slot
 * keeps the default 0; a missing constant is caught, so the class still loads.
 */
package app.dashboard.callbacks;

import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState;

// Maps HAUIState ordinals to switch case indices.
public abstract class HaUiStateSwitchMap {
  public static final int[] $SwitchMap$com$verizon$homeapp$altaza$activitydashboard$view$utils$HAUIState;

  static {
    int[] ordinals = new int[HAUIState.values().length];
    try {
      ordinals[HAUIState.HA_Not_Subscribed.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$verizon$homeapp$altaza$activitydashboard$view$utils$HAUIState = ordinals;
  }
}
