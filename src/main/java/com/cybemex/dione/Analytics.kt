package com.cybemex.dione

/**
 * The navigation manager the view models and the fragment share: it is the NavigationTitleHandler
 * (its nav controller, back handling and title tracking), known here by this name.
 */
typealias Analytics = NavigationTitleHandler
