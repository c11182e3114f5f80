package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder

class NavigationHandler {
    companion object {
        private val instance by lazy { NavigationHandler() }
        @JvmStatic
        fun instance() = instance
    }

    fun NavOptionsBuilder.navigateWelcome() {
        // Pops back to the welcome route, the welcome route included (PopUpToInclusive4).
        popUpTo(CompassRoutes.welcomeRoute.route, PopUpToInclusive4)
    }

}
