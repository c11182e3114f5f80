package windowdata

import android.app.Activity
import android.view.View

/** The root views to draw for a screenshot of an activity. */
object WindowDataProvider {
    fun rootViews(activity: Activity): List<View> = listOf(activity.window.decorView)
}
