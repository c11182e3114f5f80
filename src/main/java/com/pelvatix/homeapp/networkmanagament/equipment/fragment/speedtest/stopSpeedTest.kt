package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import app.home.RouterOpsResult
import com.pelvatix.homeapp.networkmanagament.equipment.model.SpeedTestRunStatus

/** Stops the running speed test: its job is cancelled and no test counts as running. */
fun SpeedTestFragment2.stopSpeedTest() {
    getRouterViewModelInstance().apply {
        routerOpsJobs.remove(RouterOpsResult.RouterOpsType.SPEED_TEST)?.cancel()
        speedTestRunStatus = SpeedTestRunStatus.NOT_STARTED
    }
}
