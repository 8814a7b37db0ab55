/*
 * Told when a map camera move finishes or is cancelled.
 */
package unnamed;

public interface CompletionListener {
    void onComplete();

    void onCancel();
}
