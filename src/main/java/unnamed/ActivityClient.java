/*
 * A location client of the location plugin; handleResult says whether an activity result was its
 * own.
 */
package unnamed;

public interface ActivityClient {
    boolean handleResult(int requestCode, int resultCode);
}
