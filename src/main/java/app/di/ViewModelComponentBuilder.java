/*
 * Captures the application and retained components so that each build call gives a new
 * ViewModelCImpl the same pair; InternalFactoryFactory calls build once per keyed creation.
 */
package app.di;

/**
 * Builds one view-model component per view model created.
 */
public final class ViewModelComponentBuilder {
    public final ProviderHolder app;
    public final ScopeComponent scope;

    public ViewModelComponentBuilder(ProviderHolder providerHolder, ScopeComponent scopeComponent) {
        this.app = providerHolder;
        this.scope = scopeComponent;
    }

    public ViewModelCImpl build() {
        return new ViewModelCImpl(this.app, this.scope);
    }
}
