package app.di;

import inject.CachedProvider;

import app.di.Injectors.ComponentMarker;
import app.di.Injectors.RetainedLifecycleHolder;
import app.di.Injectors.RetainedScope;

import app.image.cache.TaggedWrapper;

import javax.inject.Provider;

public final class ScopeComponent implements RetainedScope, RetainedLifecycleHolder, ComponentMarker {
    public final ScopeComponent self = this;
    public final ProviderHolder app;
    public final Provider cacheProvider;
    /**
     * The creation extras of the activity's view models; the activity sets them in onCreate and
     * clears them in onDestroy.
     */
    public final TaggedWrapper savedStateHolder = new TaggedWrapper(25, false);

    public ScopeComponent(ProviderHolder providerHolder) {
        this.app = providerHolder;
        // Each scope wraps its own CacheFactory, so this provider is never shared between
        // ScopeComponent instances.
        this.cacheProvider = CachedProvider.of(new CacheFactory());
    }

    public AppComponent activityComponent() {
        return new AppComponent(this.app, this);
    }
}
