package app.futures;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * FutureTask whose get() never throws: failure, cancellation and interruption all give null.
 */
public final class SafeFutureTask extends FutureTask {
    // Returns null instead of throwing when the computation failed or was interrupted.
    @Override
    public final Object get() {
        try {
            return super.get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Widened to public so callers can complete the task without running its callable.
     */
    @Override
    public final void set(Object value) {
        super.set(value);
    }

    public SafeFutureTask(Callable callable) {
        super(callable);
    }
}
