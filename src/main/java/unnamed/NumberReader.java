/*
 * Reads the current NUMBER or STRING token as a Number in a mode coded as the ToNumberPolicy
 * ordinal plus one: 1 Double, 2 lazily parsed number, 3 Long or else Double, 4 BigDecimal.
 */
package unnamed;

import com.google.gson.ToNumberPolicy;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class NumberReader {
    public static Number read(int mode, JsonReader in) throws IOException {
        return ToNumberPolicy.values()[mode - 1].readNumber(in);
    }
}
