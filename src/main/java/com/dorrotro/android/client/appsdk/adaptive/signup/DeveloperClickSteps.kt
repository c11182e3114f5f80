package com.dorrotro.android.client.appsdk.adaptive.signup

import app.dashboard.callbacks.DeveloperOptionsAction
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment

/**
 * The developer options' test account button: the account is edited in the edit dialog, and the
 * entered one is validated and stored (DeveloperOptionsAction 4), then shown (ATS_USER_ID_UPDATE).
 * No account in use opens the dialog empty.
 */
internal fun editAtsAccount(fragment: DeveloperOptionsFragment, account: String?) {
    fragment.showEditDialog("ATS account", account.orEmpty(), DeveloperOptionsAction(fragment, 4))
}
