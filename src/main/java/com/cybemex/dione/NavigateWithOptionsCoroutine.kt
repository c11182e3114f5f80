package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder
import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineScope

// Navigates to the command's destination with the given options; a failure is logged, not thrown
class NavigateWithOptionsCoroutine(
    private val viewModel: BaseViewModel,
    private val navigationCommand: NavigationCommand,
    private val builder: NavOptionsBuilder.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.navigationManager.navController.navigate(navigationCommand.destination, builder)
        } catch (e: Exception) {
            Helper.L.e(
                msg = e.localizedMessage,
                throwable = e,
            )
        }
    }
}
