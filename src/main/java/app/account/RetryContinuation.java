/*
 * Continuation frame for SettingsRefresher.retryWithDelays. It keeps the resume value, sets the
 * sign bit of label to mark a resumption, and re-enters the method with itself.
 */
package app.account;

public final class RetryContinuation extends M2.c_2 {
    public Object result;
    public final SettingsRefresher owner;
    public int label;

    public RetryContinuation(SettingsRefresher owner, M2.c_2 bc) {
        super(bc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.retryWithDelays(this);
    }
}
