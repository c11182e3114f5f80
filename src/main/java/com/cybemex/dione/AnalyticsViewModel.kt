package com.cybemex.dione

/**
 * The view model of the new-install screens (session state, flow, analytics events): the
 * SpeedTestViewModel, known here by this name.
 */
typealias AnalyticsViewModel = SpeedTestViewModel
