package dashboardsettings

import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Loads the account's settings the home screens show (into [HomeViewModel.accountSettings]). */
fun HomeViewModel.getDashBoardSettings(): Job = viewModelScope.launch { getAccountSettings() }
