/*
 * Checks that a time segment with no hour ranges becomes downtime data that keeps its days and
 * puts -1 in each of its four time fields.
 */
package com.pelvatix.homeapp.parentalcontrols

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlSchedule.TimeSegment
import org.junit.Assert.assertEquals
import org.junit.Test

/** The downtime schedule read from a schedule's time segment. */
class DowntimeDataTest {

    @Test
    fun aSegmentWithoutHourRangesKeepsItsDaysAndHasNoTimes() {
        val data = DowntimeData.fromTimeSegment(TimeSegment(listOf(1, 2), emptyList()))
        assertEquals(DowntimeData(listOf(1, 2), -1, -1, -1, -1), data)
    }
}
