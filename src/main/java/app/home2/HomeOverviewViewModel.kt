package app.home2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.dispatch.DispatcherHolder
import app.locator.RepositoryBinding

/** The overview of the home network: the content and dashboard-template repositories, run on the given dispatcher. */
class HomeOverviewViewModel(
    val context: Context,
    val contentRepository: RepositoryBinding,
    val dashboardRepository: RepositoryBinding,
    val dispatcher: DispatcherHolder
) : ViewModel()
