package com.cybemex.dione

/** The view model of the setup flow's Bluetooth steps: the SetupViewModel, known here by this name. */
typealias BleViewModel = SetupViewModel
