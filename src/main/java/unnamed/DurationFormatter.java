/*
 * Formats a millisecond count as compact units, largest first, into a caller-supplied
 * StringBuilder, writing only the units that are non-zero.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormatter {

    public static final SimpleDateFormat logTimeFormat;
    public static final StringBuilder sharedBuilder;

    static {
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        logTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        sharedBuilder = new StringBuilder(33);
    }

    public static void appendDuration(long j, StringBuilder sb) {
        // Zero is the only input written as "0s". Every other value skips empty units, so 3600000
        // gives just "1h".
        if (j == 0) {
            sb.append("0s");
            return;
        }

        int length = sb.length();
        // Grows the buffer once up front so the appends below do not reallocate it repeatedly.
        sb.ensureCapacity(length + 27);
        boolean wasMinValue = false;
        // Negative values get a leading "-" followed by their magnitude. Long.MIN_VALUE has no
        // positive long counterpart, so it goes through the flag.
        if (j < 0) {
            sb.append("-");
            if (j != Long.MIN_VALUE) {
                j = -j;
            } else {
                j = Long.MAX_VALUE;
                wasMinValue = true;
            }
        }

        // Example: 90061001 gives 1d, then the remainder 3661001 gives 1h, 61001 gives 1m, 1001
        // gives 1s and 1 gives 1ms, for "1d1h1m1s1ms".
        if (j >= 86_400_000) {
            sb.append(j / 86_400_000);
            sb.append("d");
            j %= 86_400_000;
        }

        // Long.MIN_VALUE was clamped to Long.MAX_VALUE; restore the lost millisecond.
        if (wasMinValue) {
            ++j;
        }
        if (j >= 3_600_000) {
            sb.append(j / 3_600_000);
            sb.append("h");
            j %= 3_600_000;
        }

        if (j >= 60_000) {
            sb.append(j / 60_000);
            sb.append("m");
            j %= 60_000;
        }

        if (j >= 1000) {
            sb.append(j / 1000);
            sb.append("s");
            j %= 1000;
        }

        // The sub-second remainder is written in ms, so -1500 gives "-1s500ms".
        if (j > 0) {
            sb.append(j);
            sb.append("ms");
        }
    }
}
