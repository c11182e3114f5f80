/*
 * Click action that navigates to the welcome video transcript route with path appended after a
 * slash, for example route/abc when path is abc.
 */
package com.cybemex.dione

class NavigateToPathAction(private val viewModel: SpeedTestViewModel, private val path: String) : Function0<Unit> {
    fun navigateToPath(){
        viewModel.navigateToRoute("${NavRoutes.welcomeVideoTranscript.route}/${path}")
    }
    override fun invoke(){navigateToPath()}
}
