package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

/** The top of the speedometer's scale (see [app.home.HomeViewModel.maxGaugeSpeed]). */
fun SpeedTestFragment2.maxSpeed(): Float = getRouterViewModelInstance().maxGaugeSpeed()
