package time

import org.junit.Assert.assertEquals
import org.junit.Test

/** Days before each month of a year, as the date arithmetic reads them. */
class MonthDaysTest {

    @Test
    fun leapYearsAddTheDayAfterFebruary() {
        val common = MonthDays.cumulativeDaysByMonth(null, false)
        val leap = MonthDays.cumulativeDaysByMonth(null, true)
        assertEquals(listOf(0, 31, 59, 90), common.take(4))
        assertEquals(365, common[12])
        assertEquals(listOf(0, 31, 60, 91), leap.take(4))
        assertEquals(366, leap[12])
    }
}
