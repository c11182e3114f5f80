package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import androidx.viewbinding.ViewBinding
import com.pelvatix.homeapp.common.view.BaseFragment

/** A secondary screen handles the back button itself once its [binding] is made. */
fun BaseFragment<*>.handleBackButtonInSecondaryScreens(binding: ViewBinding) {
    observeBackPress()
}
