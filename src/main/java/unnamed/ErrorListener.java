/*
 * Single-method callback that receives an integer error code.
 */
package unnamed;

public interface ErrorListener {
    void onError(int errorCode);
}
