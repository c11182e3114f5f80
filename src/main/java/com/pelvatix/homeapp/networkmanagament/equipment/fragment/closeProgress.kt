package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import app.dashboard.state.UnknownFailure
import com.pelvatix.homeapp.common.view.BaseFragment

/** Ends the progress this screen shows while it loads, and shows its content. */
fun BaseFragment<*>.closeProgress() {
    hideProgress()
}

/** Opens the error screen for a failure the router gave no code for. */
fun BaseFragment<*>.showErrorDialog() {
    showErrorScreen(UnknownFailure().code)
}
