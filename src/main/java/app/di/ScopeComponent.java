package app.di;

import generated.ComponentMarker;

import inject.CachedProvider;
import app.provider.ValueProvider;

import retained.RetainedLifecycleHolder;
import retained.RetainedScope;

public final class ScopeComponent implements RetainedScope, RetainedLifecycleHolder, ComponentMarker {
    public final ScopeComponent self = this;
    public final ProviderHolder app;
    public final ValueProvider cacheProvider;

    public ScopeComponent(ProviderHolder providerHolder) {
        this.app = providerHolder;
        // Each scope wraps its own CacheFactory, so this provider is never shared between
        // ScopeComponent instances.
        this.cacheProvider = CachedProvider.of(new CacheFactory());
    }
}
