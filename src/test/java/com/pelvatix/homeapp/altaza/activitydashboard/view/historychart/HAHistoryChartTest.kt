package com.pelvatix.homeapp.altaza.activitydashboard.view.historychart

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The motion history chart: one bar a period, as high as its level against the highest one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HAHistoryChartTest {

    @Test
    fun barsScaleToTheHighestLevelAndAMissingLevelDrawsNothing() {
        val chart = HAHistoryChart(RuntimeEnvironment.getApplication())
        chart.setData(listOf(2L, null, 4L))
        chart.layout(0, 0, 300, 100)
        val bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        val bar = Color.rgb(0, 119, 180)
        // Period 1 (level 2) fills the lower half of its slot, period 3 (level 4) the whole height.
        assertEquals(listOf(bar, 0, 0, bar), listOf(bitmap.getPixel(50, 75), bitmap.getPixel(50, 25), bitmap.getPixel(150, 75), bitmap.getPixel(250, 10)))
        chart.reset()
        assertEquals(emptyList<Long?>(), chart.levels)
    }
}
