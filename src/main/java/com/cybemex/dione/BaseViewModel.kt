/*
 * Base for view models that share a navigation manager, a session and a content config. Its
 * device, flow and plan properties read session strings on every access and match them
 * case-insensitively to enum codes, falling back to UNKNOWN. Navigation with options is launched
 * in viewModelScope on the main dispatcher, while the plain navigate call runs on the caller's
 * thread.
 */
package com.cybemex.dione

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import s6.x_2

abstract class BaseViewModel(
    val navigationManager: NavigationTitleHandler,
    val session: Session,
    val contentConfig: ContentConfig
) : ViewModel() {

    /**
     * Despite the name, this is the IO dispatcher; VideoListLifecycleEffectLambda launches its
     * video list reload on it.
     */
    val navigationFlow: CoroutineDispatcher = Dispatchers.IO

    /** The state of the screen's status check; a flag update replaces it with a ContentState. */
    val statusState = kotlinx.coroutines.flow.MutableStateFlow<ScreenState>(DefaultScreenState.INSTANCE)

    val deviceType: DeviceType
        get() {
            val device = session.getString("device", "")
            return DeviceType.entries.find {
                it.code.equals(
                    device,
                    ignoreCase = true
                )
            } ?: DeviceType.UNKNOWN
        }

    /**
     * A null key returns an empty map without consulting contentConfig; filterProps is passed
     * through unchanged.
     */
    fun getContentMap(key: String?, filterProps: Map<String, String> = emptyMap()) =
        if (key == null) emptyMap() else contentConfig.getContentConfig(
            key,
            filterProps
        )

    /**
     * Returns the raw session value; use the flow property when an enum is needed.
     */
    fun getFlow(): String? {
        return session.getString("flow", "")
    }

    fun navigateWith(navCommand: NavigationCommand) {
        navigate(
            navigationCommand = navCommand,
            builder = AntennaDataAction
        )
    }

    /**
     * Runs directly on the calling thread, unlike the builder overload, which posts to the main
     * dispatcher.
     */
    fun navigate(navigationCommand: NavigationCommand) {
        x_2.x(
            navigationManager.navController,
            navigationCommand.destination,
            true
        )
    }

    fun navigate(
        navigationCommand: NavigationCommand,
        builder: NavOptionsBuilder.() -> Unit
    ) {
        // NavController must be used on the main thread, so this launch lets callers running on IO
        // navigate.
        viewModelScope.launch(
            Dispatchers.Main,
            block = NavigateWithOptionsCoroutine(this@BaseViewModel, navigationCommand, builder)
        )
    }

    /**
     * Passing null clears the current back handler.
     */
    fun setNavigationCallback(navigationCallback: ActionCallback?) {
        navigationManager.backHandler = navigationCallback
    }

    fun navigateHome() {
        navigate(NavCommandRegistry.backCommand, AntennaDataAction)
    }

    fun navigateToRoute(route: String, builder: NavOptionsBuilder.() -> Unit = Resources2) {
        viewModelScope.launch(
            Dispatchers.Main,
            block = RegisterRouteCoroutine(this@BaseViewModel, route, builder)
        )
    }

    val flow: FlowType
        get() {
            val value = session.getString("flow", "")
            return FlowType.entries.find { it.code.equals(value, ignoreCase = true) } ?: FlowType.UNKNOWN
        }

    val plan : PlanType
        get() = PlanType.entries.find {
            it.code.equals(session.getString("plan", ""), ignoreCase = true)
        } ?: PlanType.UNKNOWN


    companion object {
        /** The content of the screen [id] from [viewModel]'s content config; empty for a null id. */
        fun getContentMap(viewModel: BaseViewModel, id: String?): Map<String, String> = viewModel.getContentMap(id)
    }
}
