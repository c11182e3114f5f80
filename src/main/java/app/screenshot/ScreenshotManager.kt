/*
 * Builds the three capture back ends for one activity and hands out the strategy that matches a
 * requested type. The view factory and the session share one StrategyConfig, whose
 * windowDataProvider is set before either is built, while windowType goes only to the window
 * factory.
 */
package app.screenshot

import android.app.Activity
import app.modes.ModeType
import app.modes.StrategyType
import config.StrategyConfig
import screenshot.ScreenshotSession
import viewcapture.ViewStrategyFactory
import windowcapture.WindowStrategyFactory
import windowdata.WindowDataProvider

internal class ScreenshotManager(
  activity: Activity,
  fallbackStrategies: ArrayList<FallbackStrategy>,
  windowType: Int,
  @Suppress("UnusedPrivateProperty") private val actionsOrder: Set<PositionalAction>,
) {
  private val viewProvider: ViewStrategyFactory
  private val windowProvider: WindowStrategyFactory
  private val session: ScreenshotSession

  init {
    val provider = WindowDataProvider
    val config = StrategyConfig().apply { windowDataProvider = provider }
    viewProvider = ViewStrategyFactory(activity, config)
    windowProvider = WindowStrategyFactory(activity, windowType)
    session =
      ScreenshotSession(activity, fallbackStrategies, config)
  }

  internal fun strategyFor(type: StrategyType): ScreenshotStrategy =
    when (type) {
      ModeType.primary -> ScreenshotStrategy.PixelCopy(session)
      ModeType.secondary -> ScreenshotStrategy.Window(windowProvider)
      ModeType.tertiary -> ScreenshotStrategy.View(viewProvider)
      else -> throw NoWhenBranchMatchedException()
    }
}
