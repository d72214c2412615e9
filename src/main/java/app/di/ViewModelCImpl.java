/*
 * Builds a view model from its fully qualified class name, taking each dependency from the
 * application providers. InternalFactoryFactory calls create only for names listed in its keys, so
 * a listed name with no case here yields null, and Class.cast passes that null back to the caller.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.account.AccountRepository;
import app.account.GameRepository;
import app.account.MarketManager;
import app.account.PackageSigningHelper;
import app.account.SettingsRefresher;
import app.account.ZenvaRioRepository;
import app.library.LibraryViewModel;
import app.login.flow2.AccountViewModel;
import app.privacy.PrivacyViewModel;
import app.realname.RealNameViewModel;
import app.startup.AnimationUiState;
import app.status.DetailViewModel;

/**
 * The view-model component: builds the six view models of the graph from the application
 * providers.
 */
public final class ViewModelCImpl {
    public final ProviderHolder app;
    public final ScopeComponent scope;

    public ViewModelCImpl(ProviderHolder providerHolder, ScopeComponent scopeComponent) {
        this.app = providerHolder;
        this.scope = scopeComponent;
    }

    /**
     * Builds the view model of the given class name, or returns null for a class the graph does
     * not build.
     */
    public ViewModel create(String className) {
        ProviderHolder app = this.app;
        // Matching uses the exact string from Class.getName, so renaming or moving a view-model
        // class means changing its case label too, or it falls through to null.
        switch (className) {
            case "app.startup.AnimationUiState":
                // Shared dependencies such as AccountRepository come from the same cached
                // provider, so every view model that asks for one receives the single application
                // instance.
                return new AnimationUiState((SettingsRefresher) app.settingsRefresherProvider.get(),
                        (AccountRepository) app.accountRepositoryProvider.get());
            case "app.status.DetailViewModel":
                return new DetailViewModel((PackageSigningHelper) app.packageSigningHelperProvider.get(),
                        (GameRepository) app.gameRepositoryProvider.get());
            case "app.library.LibraryViewModel":
                // The five dependencies are passed in constructor order; each cast must match what
                // that provider's index builds, or creation fails with a ClassCastException.
                return new LibraryViewModel((GameRepository) app.gameRepositoryProvider.get(),
                        (PackageSigningHelper) app.packageSigningHelperProvider.get(),
                        (MarketManager) app.marketManagerProvider.get(),
                        (AccountRepository) app.accountRepositoryProvider.get(),
                        (ZenvaRioRepository) app.zenvaRioRepositoryProvider.get());
            case "app.login.flow2.AccountViewModel":
                return new AccountViewModel((AccountRepository) app.accountRepositoryProvider.get());
            case "app.privacy.PrivacyViewModel":
                return new PrivacyViewModel((SettingsRefresher) app.settingsRefresherProvider.get(),
                        (AccountRepository) app.accountRepositoryProvider.get());
            case "app.realname.RealNameViewModel":
                return new RealNameViewModel((AccountRepository) app.accountRepositoryProvider.get());
            default:
                return null;
        }
    }
}
