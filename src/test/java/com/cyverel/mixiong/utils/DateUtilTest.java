/*
 * Checks that DateUtil shows a Unix time, given in seconds as a string, to the second, and pads
 * single-digit numbers with a zero.
 */
package com.cyverel.mixiong.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilTest {

    @Test
    public void prizeTimesAreUnixSecondsShownToTheSecond() {
        // 1546300800 seconds times 1000 gives the milliseconds Date needs; the expected text uses
        // the default time zone, so the test holds wherever it runs.
        String expected = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1546300800000L));
        assertEquals(expected, DateUtil.getDateEndSecond("1546300800"));
        assertEquals("05", DateUtil.getDataAnd0(5));
    }
}
