/*
 * Renders a Layout in a Robolectric activity with the measure policy that
 * ColumnAligned.columnMeasurePolicy returns for centered horizontal alignment, and checks where
 * the child lands. Sizes are converted from pixels to dp under the current density, so positions
 * read back in pixels match the numbers given.
 */
package com.cybemex.dione

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The column measure policy built for a caller's own alignment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColumnAlignedTest {

    @Test
    fun aCenteredColumnPlacesItsChildInTheMiddle() {
        // Starts at -1 so that a child that is never placed fails the check.
        var childX = -1f
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val policy = ColumnAligned.columnMeasurePolicy(Alignment.CenterHorizontally, Arrangement.Top, currentComposer, 0, 1)
            // The caller ends the group the helper starts.
            currentComposer.endReplaceableGroup()
            with(LocalDensity.current) {
                Layout(
                    content = { Spacer(Modifier.size(10.toDp()).onGloballyPositioned { childX = it.positionInParent().x }) },
                    modifier = Modifier.size(100.toDp()),
                    measurePolicy = policy
                )
            }
        }
        // Runs pending main-looper work so that composition, layout and the position callback
        // finish before the assertion.
        ShadowLooper.idleMainLooper()

        // Worked example: a 100 px wide box with a 10 px child centered gives (100 - 10) / 2 = 45.
        assertEquals(45f, childX)
    }
}
