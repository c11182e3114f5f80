/*
 * Navigates to the destination of the captured system light item, with default navigation options.
 */
package com.cybemex.dione

class NavigateToItemLambda(private val navigator: SpeedTestViewModel, private val item: SystemLightItem) : () -> Unit {
    override operator fun invoke() = navigator.navigate(item.destination, DefaultNavOption)
}
