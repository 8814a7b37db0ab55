/*
 * Receives location messages for Flutter.
 */
package unnamed;

import java.util.Map;

public interface LocationConsumer {
    void accept(Map message);
}
