package com.cybemex.dione

/** The view model base that navigates: BaseViewModel, by this name. */
typealias BaseNavViewModel = BaseViewModel
