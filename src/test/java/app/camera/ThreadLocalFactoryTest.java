/*
 * Checks that the factory's first kind yields a time-of-day format that prints and parses back the
 * same instant.
 */
package app.camera;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class ThreadLocalFactoryTest {

    @Test
    public void timeFormatWritesAndReadsTheTimeOfDay() throws Exception {
        SimpleDateFormat format = (SimpleDateFormat) new ThreadLocalFactory(1).get();
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 13 * 3600 + 5 * 60 + 9 = 47,109 seconds past the epoch, read in UTC.
        Date time = new Date((13 * 3600 + 5 * 60 + 9) * 1000L);
        assertEquals("13:05:09", format.format(time));
        assertEquals(time, format.parse("13:05:09"));
    }
}
