/*
 * Checks that appendDuration writes a millisecond count as days, hours, minutes, seconds and
 * milliseconds, largest first, leaving out zero units and writing 0s for zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DurationFormatterTest {
    private static String format(long millis) {
        StringBuilder sb = new StringBuilder();
        DurationFormatter.appendDuration(millis, sb);
        return sb.toString();
    }

    @Test
    public void writesNonZeroUnitsLargestFirst() {
        assertEquals("0s", format(0));
        assertEquals("1h", format(3_600_000));
        // 90,061,001 ms is 86,400,000 (1d) + 3,600,000 (1h) + 60,000 (1m) + 1,000 (1s) + 1 ms.
        assertEquals("1d1h1m1s1ms", format(90_061_001));
        assertEquals("-1m", format(-60_000));
        assertEquals("-1s500ms", format(-1500));
        // Long.MIN_VALUE has no positive counterpart in a long, so this case checks that the sign
        // and the full magnitude still come out.
        assertEquals("-106751991167d7h12m55s808ms", format(Long.MIN_VALUE));
    }
}
