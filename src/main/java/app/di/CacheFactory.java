package app.di;

import component.RetainedState;

import app.provider.ValueProvider;

/**
 * Each call returns a new RetainedState; ScopeComponent wraps this factory in CachedProvider.
 */
public final class CacheFactory implements ValueProvider {
    @Override
    public final Object get() {
        return new RetainedState();
    }
}
