package app.di;

import component.ViewComponentMarker;

import generated.ComponentMarker;

import privacy.PrivacyViewInjector;

/**
 * View-level component; everything it needs is reached through its parent AppComponent.
 */
public final class ApiComponent implements PrivacyViewInjector, ViewComponentMarker, ComponentMarker {
    public final AppComponent component;

    public ApiComponent(AppComponent appComponent) {
        this.component = appComponent;
    }
}
