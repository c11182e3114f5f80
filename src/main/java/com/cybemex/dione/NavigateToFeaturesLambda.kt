package com.cybemex.dione

class NavigateToFeaturesLambda(private val navigator: SpeedTestViewModel) : () -> Unit {
    override operator fun invoke() {
        // Uses AlternateNavOption, unlike the other navigations here, which use DefaultNavOption.
        navigator.navigate(NavRoutes.speedTestRun, AlternateNavOption)
    }
}
