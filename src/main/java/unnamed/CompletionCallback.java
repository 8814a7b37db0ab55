/*
 * Turns completion events into a MethodResult: completion reports true and cancellation reports
 * false. Both switch branches in each method run the same code, so the kind value never changes
 * what is reported.
 */
package unnamed;

public final class CompletionCallback implements CompletionListener {
    public final int kind;
    public final MethodResult callback;

    public CompletionCallback(MethodResult methodResult, int i) {
        this.kind = i;
        this.callback = methodResult;
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        MethodResult methodResult = this.callback;
        switch (i) {
            case 0:
                methodResult.setResult(Boolean.TRUE);
                return;
            default:
                methodResult.setResult(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final void onCancel() {
        int i = this.kind;
        MethodResult methodResult = this.callback;
        switch (i) {
            case 0:
                methodResult.setResult(Boolean.FALSE);
                return;
            default:
                methodResult.setResult(Boolean.FALSE);
                return;
        }
    }
}
