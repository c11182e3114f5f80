package com.cybemex.dione

/**
 * Lambda that navigates to a destination using speed test ViewModel.
 *
 * @property viewModel Speed test ViewModel to use for navigation.
 *
 * Invoke: Navigates to destination with NavigateToRouteLambda flow.
 */
class NavigateToDestination2(
    private val viewModel: SpeedTestViewModel,
) : (NavDestination) -> Unit {
    override fun invoke(destination: NavDestination) {
        // The destination is forwarded as given. NavigateToRouteLambda is always the second
        // argument, whatever the destination.
        viewModel.navigate(
            destination,
            NavigateToRouteLambda,
        )
    }
}
