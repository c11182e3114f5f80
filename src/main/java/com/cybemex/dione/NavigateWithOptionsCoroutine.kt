package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder
import com.cybemex.dione.navigate as navigateOnMain
import kotlinx.coroutines.CoroutineScope

// Navigates to the command's destination with the given options (the back command goes back, a
// route the graph lacks goes to the error route); a failure is logged, not thrown
class NavigateWithOptionsCoroutine(
    private val viewModel: BaseViewModel,
    private val navigationCommand: NavigationCommand,
    private val builder: NavOptionsBuilder.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigateOnMain(navigationCommand, builder)
    }
}
