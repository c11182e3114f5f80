/*
 * Loads account settings through the source view model only when needed, then publishes an
 * AccountSettingItem that combines them with session-store values to the status view model.
 */
package app.home2

import app.home.HomeViewModel as AccountViewModel
import app.session2.SessionManager
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.home.models.accountSettings.AccountSettings

class AccountSettingsLoader(
    private val source: AccountViewModel,
    private val viewModel: StatusViewModel
) {
    suspend operator fun invoke() {
        // The fetch runs only when no settings are cached; if the value is still null afterwards,
        // no item is published.
        if (source.accountSettings.value == null) {
            CommonUtils.execute(source) { source.getAccountSettings() }
        }
        source.accountSettings.value?.let {
            val sessionStore = SessionManager.getStore()
            val bootUp = SessionManager.getStore().getBootUp()
            viewModel.accountSettingItemLiveData.setValue(
                AccountSettingItem(
                    accountRole = sessionStore.getString("accountrole", true),
                    accountNumber = sessionStore.getString("accountid", true) ?: "",
                    accountPhoneNo = bootUp?.phone,
                    category = (it as AccountSettings).category
                )
            )
        }
    }
}
