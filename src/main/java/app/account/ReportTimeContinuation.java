package app.account;

public final class ReportTimeContinuation extends M2.c_2 {
    public Object result;
    public final ZenvaRioRepository owner;
    public int label;

    public ReportTimeContinuation(ZenvaRioRepository owner, M2.c_2 bc) {
        super(bc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // Calls fetchZenvaRioStatus again with null for its first three arguments and this
        // continuation.
        return owner.fetchZenvaRioStatus(null, null, null, this);
    }
}
