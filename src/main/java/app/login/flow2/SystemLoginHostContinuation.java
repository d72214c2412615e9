/*
 * Continuation for SystemLoginHostActivity.performLogin. When resumed, invokeSuspend records the
 * result, sets the top bit of suspendFlags and calls performLogin again with this continuation,
 * returning whatever it returns.
 */
package app.login.flow2;

import app.coroutine.internal.BaseContinuation;

import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity;

public final class SystemLoginHostContinuation extends BaseContinuation {
    public Object result;
    public final SystemLoginHostActivity activity;
    public int suspendFlags;

    public SystemLoginHostContinuation(SystemLoginHostActivity activity, BaseContinuation c) {
        super(c);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower bits, and repeated resumes leave the top bit set.
        this.suspendFlags |= Integer.MIN_VALUE;
        return SystemLoginHostActivity.performLogin(this.activity, this);
    }
}
