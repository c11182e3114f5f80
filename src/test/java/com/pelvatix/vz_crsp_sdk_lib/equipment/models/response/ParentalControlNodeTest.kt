/*
 * Decodes ParentalControlNode JSON and checks the access type it maps to and the text that
 * summarize builds from the access type and the schedule.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A parental control node is summarised from its access type and schedule codes. */
class ParentalControlNodeTest {
    /**
     * Unknown keys are ignored, so the samples carry only the fields under test.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun summaryNamesAccessAndDaysAndSkipsUnknownCodes() {
        // Day codes 1 and 6 give Mon and Sat, while 9 names no day and is dropped; the days are
        // joined by commas after the access text.
        val node = json.decodeFromString(
            ParentalControlNode.serializer(),
            """{"accessType":1,"schedule":{"timeSegments":[{"daysOfTheWeek":[1,9,6]}]}}"""
        )
        assertEquals(ParentalControlAccessType.BlockAll, node.accessType)
        assertEquals("Block all Mon,Sat", node.summarize())
    }

    @Test
    fun unknownAccessTypeAndNoScheduleGiveAnEmptySummary() {
        // An access type of 42 decodes to Unknown rather than failing, and with no schedule
        // nothing is written.
        val node = json.decodeFromString(ParentalControlNode.serializer(), """{"accessType":42}""")
        assertEquals(ParentalControlAccessType.Unknown, node.accessType)
        assertEquals("", node.summarize())
    }

    @Test
    fun hourRangesAreShownAsTimes() {
        val node = json.decodeFromString(
            ParentalControlNode.serializer(),
            """{"schedule":{"timeSegments":[{"hourRanges":[{"startTimeHour":7,"startTimeMinute":5,"endTimeHour":21,"endTimeMinute":30}]}]}}"""
        )
        // Hours and minutes are zero-padded to two digits, and start and end are joined by " - ".
        assertEquals("07:05 - 21:30", node.summarize())
    }
}
