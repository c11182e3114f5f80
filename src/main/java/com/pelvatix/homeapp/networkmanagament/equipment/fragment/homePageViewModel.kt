package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import app.home.HomeViewModel
import com.pelvatix.homeapp.common.view.BaseFragment

/** The home screens' view model, shared through the activity (the same as [BaseFragment.routerViewModel]). */
val BaseFragment<*>.homePageViewModel: HomeViewModel
    get() = routerViewModel
