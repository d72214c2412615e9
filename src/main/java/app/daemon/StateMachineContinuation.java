/*
 * Continuation frame for GamingDaemonController.reportTime. It stores the resume value and calls
 * reportTime again with itself, so that function continues from its saved label.
 */
package app.daemon;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    /**
     * Value delivered on resume, which reportTime reads when it continues.
     */
    public Object result;
    public final GamingDaemonController owner;
    public int label;

    public StateMachineContinuation(GamingDaemonController gamingDaemonController, Continuation continuation) {
        super(continuation);
        this.owner = gamingDaemonController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed continuation for the state machine
        this.label |= Integer.MIN_VALUE;
        return GamingDaemonController.reportTime(this.owner, this);
    }
}
