package app.di;

import generated.ComponentMarker;

import service.ServiceInjector;

/**
 * Service-level component; it holds only the application-wide providers, with no activity or
 * retained scope.
 */
public final class ServiceComponent implements ServiceInjector, ComponentMarker {
    public final ProviderHolder app;

    public ServiceComponent(ProviderHolder providerHolder) {
        this.app = providerHolder;
    }
}
