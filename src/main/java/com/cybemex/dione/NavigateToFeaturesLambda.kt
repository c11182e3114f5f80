package com.cybemex.dione

class NavigateToFeaturesLambda(private val navigator: SpeedTestViewModel) : () -> Unit {
    override operator fun invoke() {
        // Pops the earlier speed-test run off the stack (NavigationBuilderAction), unlike the other navigations here.
        navigator.navigate(NavRoutes.speedTestRun, NavigationBuilderAction)
    }
}
