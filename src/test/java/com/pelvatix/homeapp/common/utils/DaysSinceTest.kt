/*
 * Saves a boot-up record with one device whose time zone code is -5 without DST. It then checks
 * DateTimeUtils.daysSince against dates built from today's date in America/New_York, each given at
 * noon. A past date and a future date are both expected to give a positive count of days. The
 * record is cleared after each test.
 */
package com.pelvatix.homeapp.common.utils

import android.app.Application
import app.session2.SessionManager
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.utils.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaysSinceTest {

    @Test
    fun aBackupThreeDaysAgoIsThreeDaysOld() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        // The device's time zone code of -5 with no DST matches the America/New_York date used for
        // today below.
        SessionManager.getInstance().saveBootUp(BootUp(devices = listOf(Device(id = "1", timeZoneCode = -5, isDST = false))))
        val today = LocalDate.now(ZoneId.of("America/New_York"))
        // Three days before today gives 3.
        assertEquals(3L, DateTimeUtils.daysSince("${today.minusDays(3)}T12:00:00"))
        // A later date, as the next bill cycle's, still gives the days until it.
        assertEquals(5L, DateTimeUtils.daysSince("${today.plusDays(5)}T12:00:00"))
    }

    /**
     * Clears the boot-up record so the saved device does not carry over into other tests.
     */
    @After
    fun dropBootUp() = SessionManager.getInstance().saveBootUp(null)
}
