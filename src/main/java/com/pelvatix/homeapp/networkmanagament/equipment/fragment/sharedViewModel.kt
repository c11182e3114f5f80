package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import app.home.HomeViewModel
import com.pelvatix.homeapp.common.view.BaseFragment

/** The view model the home screens share through their activity (the router's state and operations). */
val BaseFragment<*>.sharedViewModel: HomeViewModel
    get() = routerViewModel
