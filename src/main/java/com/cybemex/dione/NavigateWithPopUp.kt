package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder

class NavigateWithPopUp(
        private val viewModel: SetupViewModel
) : (NavOptionsBuilder) -> Unit {
        override fun invoke(builder: NavOptionsBuilder) {
                // With inclusive set, the target destination is popped along with everything above
                // it.
                builder.popUpTo(
                        viewModel.analytics.navController()
                                .k().h
                ) { inclusive = true }
        }
}
