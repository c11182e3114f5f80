/*
 * Holds one AccountSettingsFragment, set in the constructor and never reassigned afterwards; null
 * is not rejected.
 */
package app.dashboard.callbacks;

import com.pelvatix.homeapp.app.dashboard.fragments.AccountSettingsFragment;

public final class AccountSettingsFragmentHolder {
  public final AccountSettingsFragment fragment;

  public AccountSettingsFragmentHolder(AccountSettingsFragment fragment) {
    this.fragment = fragment;
  }
}
