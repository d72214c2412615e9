/*
 * Keeps the AppComponent that created it through viewComponent, so view-level injection uses the
 * same app providers and scope.
 */
package app.di;

import app.di.Injectors.ComponentMarker;
import app.di.Injectors.PrivacyViewInjector;
import app.di.Injectors.ViewComponentMarker;

public final class ApiComponent implements PrivacyViewInjector, ViewComponentMarker, ComponentMarker {
    public final AppComponent component;

    public ApiComponent(AppComponent appComponent) {
        this.component = appComponent;
    }
}
