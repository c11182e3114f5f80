package com.cybemex.dione

/** The view model of the 5G compass flow: the AntennaViewModel, known here by this name. */
typealias CompassFlowViewModel = AntennaViewModel
