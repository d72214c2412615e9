/*
 * Activity-level component of the dependency graph. It pairs the app-wide ProviderHolder with one
 * ScopeComponent, which creates it through activityComponent. buildCacheProvider turns a fixed
 * list of view-model class names into an immutable ViewModelKeys and pairs it with a
 * ViewModelComponentBuilder over the same holder and scope. viewComponent hands out ApiComponent
 * objects that point back here. Each call to either method returns a new object.
 */
package app.di;

import inject.ViewModelKeys;

import inject.MapBuilder;

import app.di.Injectors.ActivityComponentMarker;
import app.di.Injectors.ComponentMarker;
import app.di.Injectors.DetailInjector;
import app.di.Injectors.LibraryInjector;
import app.di.Injectors.LoginFlowInjector;
import app.di.Injectors.LoginInjector;
import app.di.Injectors.LoginPageInjector;
import app.di.Injectors.PrivacyInjector;
import app.di.Injectors.PrivacyPageInjector;
import app.di.Injectors.RealNameInjector;
import app.di.Injectors.RealNamePageInjector;
import app.di.Injectors.ScopeEntryPoint;
import app.di.Injectors.StartupInjector;
import app.di.Injectors.StateInjector;

import java.util.Collections;
import java.util.Map;

public final class AppComponent implements StateInjector, StartupInjector, DetailInjector, LibraryInjector, LoginInjector,
        LoginFlowInjector, LoginPageInjector, PrivacyInjector, PrivacyPageInjector, RealNameInjector, RealNamePageInjector,
        ActivityComponentMarker, ScopeEntryPoint, ComponentMarker {
    public final AppComponent self = this;
    /**
     * Shared app-wide providers; the same holder is passed to every object built from this
     * component.
     */
    public final ProviderHolder app;
    /**
     * The scope that created this component; buildCacheProvider passes it on to the view-model
     * builder.
     */
    public final ScopeComponent scope;

    public AppComponent(ProviderHolder providerHolder, ScopeComponent scopeComponent) {
        this.app = providerHolder;
        this.scope = scopeComponent;
    }

    /**
     * Builds the view-model factory: the class names of the six view models the graph builds,
     * each mapped to TRUE, and the builder of the view-model component over the app providers
     * and this scope.
     */
    public final InternalFactoryFactory buildCacheProvider() {
        // The map starts empty and the puts below fill it. Every value is TRUE, so only the set of
        // names carries information.
        MapBuilder mapBuilder = new MapBuilder(0);
        mapBuilder.map.put("app.startup.AnimationUiState", Boolean.TRUE);
        mapBuilder.map.put("app.status.DetailViewModel", Boolean.TRUE);
        mapBuilder.map.put("app.library.LibraryViewModel", Boolean.TRUE);
        mapBuilder.map.put("app.login.flow2.AccountViewModel", Boolean.TRUE);
        mapBuilder.map.put("app.privacy.PrivacyViewModel", Boolean.TRUE);
        mapBuilder.map.put("app.realname.RealNameViewModel", Boolean.TRUE);
        Map keys = mapBuilder.map;
        // The empty branch never runs here, since six keys were just added. The result is an
        // unmodifiable view, so ViewModelKeys cannot change the names through it.
        Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
        ViewModelKeys viewModelKeys = new ViewModelKeys(map);
        ScopeComponent scopeComponent = this.scope;
        ProviderHolder providerHolder = this.app;
        // A new builder is made on each call, holding references to this component's holder and
        // scope.
        ViewModelComponentBuilder inner = new ViewModelComponentBuilder(providerHolder, scopeComponent);
        return new InternalFactoryFactory(viewModelKeys, inner);
    }

    /**
     * Each call returns a new ApiComponent that keeps this component.
     */
    public ApiComponent viewComponent() {
        return new ApiComponent(this);
    }
}
