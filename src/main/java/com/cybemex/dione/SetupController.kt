package com.cybemex.dione

/**
 * The view model some new-install screens are handed by this name (the power lights screen and
 * its buttons): the SpeedTestViewModel.
 */
typealias SetupController = SpeedTestViewModel
