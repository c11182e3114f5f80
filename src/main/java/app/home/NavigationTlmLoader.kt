package app.home

import app.net.http.ContentRepository
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.SessionManagementActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the app's navigation (its tab bar, more and troubleshoot menus) through the content
 * repository of the activity's home view model into [BaseActivity.appNavigationTlmModel]. With it
 * the app's layout is known: the session activity follows the session from then on
 * ([AppViewModel.iLayoutName]).
 */
class NavigationTlmLoader(private val activity: SessionManagementActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val content = activity.homeViewModel.contentBinding.repository as ContentRepository
        activity.appNavigationTlmModel = content.getNavigationTlm()
        activity.getAppViewModel().iLayoutName.value = ConsumableEvent(activity.appNavigationTlmModel)
    }
}
