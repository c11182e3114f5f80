package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import app.home.HomeViewModel

/** The view model the home screens share (it runs the speed tests). */
fun SpeedTestFragment2.homeViewModel(): HomeViewModel = getRouterViewModelInstance()
