package com.pelvatix.homeapp.networkmanagament.devices.fragment

import com.pelvatix.homeapp.common.view.BaseFragment

/** Stops the pull-to-refresh indicator of this screen. */
fun BaseFragment<*>.stopRefreshing() {
    hideSwipeRefresh()
}
