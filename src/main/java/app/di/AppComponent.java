package app.di;

import component.ActivityComponentMarker;

import detail.DetailInjector;

import app.pool.ResourceDecoderFactory;

import generated.ComponentMarker;

import inject.MapBuilder;
import inject.ViewModelKeys;

import java.util.Collections;
import java.util.Map;

import library.LibraryInjector;

import login.LoginFlowInjector;
import login.LoginInjector;
import login.LoginPageInjector;

import privacy.PrivacyInjector;
import privacy.PrivacyPageInjector;

import realname.RealNameInjector;
import realname.RealNamePageInjector;

import retained.ScopeEntryPoint;

import startup.StartupInjector;

import state.StateInjector;

/**
 * Activity-level component. It holds the application providers and the retained scope, and
 * implements every activity injector interface listed.
 */
public final class AppComponent implements StateInjector, StartupInjector, DetailInjector, LibraryInjector, LoginInjector,
        LoginFlowInjector, LoginPageInjector, PrivacyInjector, PrivacyPageInjector, RealNameInjector, RealNamePageInjector,
        ActivityComponentMarker, ScopeEntryPoint, ComponentMarker {
    public final AppComponent self = this;
    public final ProviderHolder app;
    public final ScopeComponent scope;

    public AppComponent(ProviderHolder providerHolder, ScopeComponent scopeComponent) {
        this.app = providerHolder;
        this.scope = scopeComponent;
    }

    /**
     * Builds an outer factory of kind 4 from six keys, each mapped to TRUE, around an inner
     * factory of kind 10 built over the app providers and this scope.
     */
    public final ResourceDecoderFactory buildCacheProvider() {
        MapBuilder mapBuilder = new MapBuilder(0);
        mapBuilder.map.put("X1.f", Boolean.TRUE);
        mapBuilder.map.put("a2.f", Boolean.TRUE);
        mapBuilder.map.put("c2.t0", Boolean.TRUE);
        mapBuilder.map.put("d2.q", Boolean.TRUE);
        mapBuilder.map.put("e2.s", Boolean.TRUE);
        mapBuilder.map.put("f2.r", Boolean.TRUE);
        Map keys = mapBuilder.map;
        // An empty key map is replaced by Collections.emptyMap; otherwise ViewModelKeys receives a
        // read-only view of the map.
        Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
        ViewModelKeys viewModelKeys = new ViewModelKeys(map);
        ScopeComponent scopeComponent = this.scope;
        ProviderHolder providerHolder = this.app;
        ResourceDecoderFactory inner = new ResourceDecoderFactory(10, providerHolder, scopeComponent);
        return new ResourceDecoderFactory(4, viewModelKeys, inner);
    }
}
