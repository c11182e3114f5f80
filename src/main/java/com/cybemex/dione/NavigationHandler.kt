package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder

class NavigationHandler {
    companion object {
        private val instance by lazy { NavigationHandler() }
        @JvmStatic
        fun instance() = instance
    }

    fun NavOptionsBuilder.navigateWelcome() {
        // Pops back to the welcome route; the pop behaviour comes from WelcomePopUpOptions.
        popUpTo(CompassRoutes.welcomeRoute.route, WelcomePopUpOptions.instance())
    }

}
