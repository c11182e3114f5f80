package com.cybemex.dione

class NavigateToPathAction(private val viewModel: SpeedTestViewModel, private val path: String) : Function0<Unit> {
    fun navigateToPath(){
        BaseNavViewModel.navigateToRoute(viewModel, "${NavRoutes.getWelcomeVideoTranscript().getRoute()}/${path}")
    }
    override fun invoke(){navigateToPath()}
}
