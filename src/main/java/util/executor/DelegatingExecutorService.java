/*
 * Exposes a ThreadPoolExecutor through the ExecutorService interface by forwarding each instance
 * call, unchanged, to the pool given to the constructor. The wrapper keeps no instance state
 * besides that pool. Queueing, rejection, thread creation and the shutdown lifecycle therefore all
 * behave exactly as the wrapped executor defines them.
 */
package util.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Ten seconds expressed in milliseconds, so 10000, assigned once in the static initializer
     * below.
     */
    public static final long KEEP_ALIVE_MILLIS;

    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    /**
     * Final, so a wrapper fronts the same pool for its whole life; every instance method reads
     * this field.
     */
    public final ThreadPoolExecutor delegate;

    public final void shutdown() {
        this.delegate.shutdown();
    }

    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    /**
     * Blocks until the pool has terminated after a shutdown request, the timeout elapses or the
     * thread is interrupted; on timeout it returns false.
     */
    public final boolean awaitTermination(final long n, final TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(n, timeUnit);
    }

    public final Future submit(final Callable callable) {
        return this.delegate.submit(callable);
    }

    public final Future submit(final Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    public final Future submit(final Runnable runnable, final Object o) {
        return this.delegate.submit(runnable, o);
    }

    public final String toString() {
        return this.delegate.toString();
    }

    public DelegatingExecutorService(final ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    public final List invokeAll(final Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    public final List invokeAll(final Collection collection, final long n, final TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, n, timeUnit);
    }

    /**
     * Returns the result of one task that completed without throwing; if every task failed, the
     * pool raises ExecutionException.
     */
    public final Object invokeAny(final Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    public final Object invokeAny(final Collection collection, final long n, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, n, timeUnit);
    }

    /**
     * Attempts to interrupt running tasks and returns the queued tasks that never started, so the
     * caller can decide what to do with them.
     */
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    static {
        KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    }

    public static volatile int instanceCount;
}
