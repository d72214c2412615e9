/*
 * A Callable whose call always throws IllegalStateException instead of returning.
 */
package app.futures;

import java.util.concurrent.Callable;

public final class ThrowingCallable implements Callable {
    @Override
    public final Object call() {
        throw new IllegalStateException("this should never be called");
    }
}
