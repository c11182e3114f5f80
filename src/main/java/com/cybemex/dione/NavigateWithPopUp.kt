package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder

class NavigateWithPopUp(
        private val viewModel: SetupViewModel
) : (NavOptionsBuilder) -> Unit {
        override fun invoke(builder: NavOptionsBuilder) {
                // Pops back to the graph's start destination; with inclusive set, it is popped too.
                builder.popUpTo(
                        viewModel.navigationManager.navController.graph.startDestinationId
                ) { inclusive = true }
        }
}
