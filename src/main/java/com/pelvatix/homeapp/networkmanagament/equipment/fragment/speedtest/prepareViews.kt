package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

/** Sets the speedometer's scale to fit the router's speed (see [SpeedTestFragment2.getScaleType]) before the screen is filled. */
fun SpeedTestFragment2.prepareViews() {
    withBinding { speedometer.scaleType = getScaleType() }
}
