/*
 * Provider that returns a new RetainedState on every get; ScopeComponent wraps it with
 * CachedProvider.of.
 */
package app.di;

import component.RetainedState;

import inject.CachedProvider;

import javax.inject.Provider;

public final class CacheFactory implements Provider {
    @Override
    public final Object get() {
        return new RetainedState();
    }
}
