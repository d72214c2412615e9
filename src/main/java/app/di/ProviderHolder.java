/*
 * Acts as the application-wide component: eight cached providers, each selected by an index from 0
 * to 7 through ModuleProvider, plus factories for new retained and service components that all
 * share this holder.
 */
package app.di;

import inject.CachedProvider;

import module.UrlModelLoaderFactory;

import javax.inject.Provider;

/**
 * The application component: one provider per application-wide object, each built once on first
 * use, and the builders of the retained (activity) and service components.
 */
public final class ProviderHolder {
    public final UrlModelLoaderFactory appModule;
    public final ApplicationContextModule fooContextHolder;
    /**
     * The index passed to ModuleProvider decides which object is built; ViewModelCImpl casts each
     * get() result to a fixed type, so renumbering an index breaks those casts with a
     * ClassCastException.
     */
    public final Provider gameRepositoryProvider = CachedProvider.of(new ModuleProvider(this, 0));
    public final Provider batteryMonitorProvider = CachedProvider.of(new ModuleProvider(this, 1));
    public final Provider accountRepositoryProvider = CachedProvider.of(new ModuleProvider(this, 2));
    public final Provider settingsRefresherProvider = CachedProvider.of(new ModuleProvider(this, 3));
    public final Provider packageSigningHelperProvider = CachedProvider.of(new ModuleProvider(this, 4));
    public final Provider zenvaRioRepositoryProvider = CachedProvider.of(new ModuleProvider(this, 5));
    public final Provider deviceInfoProvider = CachedProvider.of(new ModuleProvider(this, 6));
    public final Provider marketManagerProvider = CachedProvider.of(new ModuleProvider(this, 7));

    public ProviderHolder(ApplicationContextModule contextModule) {
        this.appModule = new UrlModelLoaderFactory();
        this.fooContextHolder = contextModule;
    }

    /**
     * Returns a new ScopeComponent on every call; ActivityComponentManager keeps one per activity
     * in that activity's view-model store.
     */
    public ScopeComponent retainedComponent() {
        return new ScopeComponent(this);
    }

    public ServiceComponent serviceComponent() {
        return new ServiceComponent(this);
    }
}
