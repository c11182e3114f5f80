package app.home

import app.modes.ScreenshotDependencies
import app.screenshot.ScreenshotManager

/**
 * Function0 providers for values created for HomeActivity.
 *
 * kind:
 *   0 = connectivity view model
 *   else = screenshot manager
 */
class ProviderFunction(
    private val owner: HomeActivity,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any> {

    /**
     * Each call builds a new instance; nothing is cached between calls.
     */
    override fun invoke(): Any = when (kind) {
        0 -> owner.createConnectivityViewModel()
        else -> {
            // The dependencies are built once and their three values are passed to
            // ScreenshotManager in order.
            val dependencies = ScreenshotDependencies(owner)
            ScreenshotManager(
                owner,
                dependencies.first,
                dependencies.second,
                dependencies.third
            )
        }
    }
}
