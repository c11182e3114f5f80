/*
 * Row data for a list of system lights: an optional drawable icon, a description and the
 * destination to navigate to.
 */
package com.cybemex.dione

import androidx.annotation.DrawableRes

data class SystemLightItem(
    @DrawableRes val icon: Int?,
    val description: String,
    val destination: NavDestination
)
