/*
 * Service-level component that only keeps the app-wide ProviderHolder, so service injection uses
 * the same providers as the activity components.
 */
package app.di;

import app.di.Injectors.ComponentMarker;
import app.di.Injectors.ServiceInjector;

public final class ServiceComponent implements ServiceInjector, ComponentMarker {
    public final ProviderHolder app;

    public ServiceComponent(ProviderHolder providerHolder) {
        this.app = providerHolder;
    }
}
