/*
 * Continuation frame for ZenvaRioRepository.submitPlayRecord. It saves the resume value, flags
 * resumption in the sign bit of label, and calls submitPlayRecord again with null, false, 0 and
 * itself.
 */
package app.account;

public final class ReportTimeBoolContinuation extends M2.c_2 {
    public Object result;
    public final ZenvaRioRepository owner;
    public int label;

    public ReportTimeBoolContinuation(ZenvaRioRepository owner, M2.c_2 bc) {
        super(bc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.submitPlayRecord(null, false, 0L, this);
    }
}
