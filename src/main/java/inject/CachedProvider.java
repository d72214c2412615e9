/*
 * Memoizes a Provider with double-checked locking. The first get that finds UNSET calls the
 * delegate under the lock and stores the result. Every later get returns that result from the
 * volatile field without locking.
 */
package inject;

import javax.inject.Provider;

/**
 * Wraps a provider so that its first result is kept and returned by every later get.
 */
public final class CachedProvider implements Provider {
    /**
     * A private marker rather than null, so a null result from the delegate is cached too.
     */
    private static final Object UNSET = new Object();

    private Provider delegate;
    private volatile Object instance = UNSET;

    private CachedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider of(Provider delegate) {
        return delegate instanceof CachedProvider ? delegate : new CachedProvider(delegate);
    }

    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNSET) {
            synchronized (this) {
                result = this.instance;
                if (result == UNSET) {
                    result = this.delegate.get();
                    this.instance = result;
                    // The delegate is dropped after its single call, so it can be
                    // garbage-collected.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
