/*
 * The answer of one channel call: a value, or an error code with message and details.
 */
package unnamed;

public interface MethodResult {
    void setResult(Object result);

    void error(String code, String message, Object details);
}
