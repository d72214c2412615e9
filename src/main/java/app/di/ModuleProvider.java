/*
 * Builds the application-level objects of the graph on demand, with kind picking one of eight
 * constructors. Most kinds need the application context held by the ProviderHolder. Two kinds pull
 * their dependencies from other providers of the same holder: case 2 needs gameRepositoryProvider,
 * and case 5 needs accountRepositoryProvider and deviceInfoProvider. Those providers must be set
 * before these kinds are requested. Each get makes a new object, so any sharing depends on how the
 * holder wraps these providers.
 */
package app.di;

import module.UrlModelLoaderFactory;

import android.content.Context;

import app.daemon.AppPreferences;
import app.daemon.DeviceInfo;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.account.AccountRepository;
import app.account.ZenvaRioRepository;
import app.account.BatteryMonitor;
import app.account.GameRepository;
import app.account.MarketManager;
import app.account.PackageSigningHelper;
import app.account.SettingsRefresher;

public final class ModuleProvider implements Provider {

    /**
     * The holder is read on every get, so each object sees the holder's current context and
     * providers.
     */
    public final ProviderHolder app;
    /**
     * Selects what get builds. Only 0 to 7 are valid.
     */
    public final int kind;

    public ModuleProvider(ProviderHolder providerHolder, int kind) {
        this.app = providerHolder;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        ProviderHolder providerHolder = this.app;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                UrlModelLoaderFactory appModule = providerHolder.appModule;
                Context context = providerHolder.fooContextHolder.context;
                // Every context-based kind checks the context is set before building its object.
                Intrinsics.checkNotNull(context);
                return new GameRepository(context);
            }
            case 1: {
                UrlModelLoaderFactory appModule = providerHolder.appModule;
                Context context = providerHolder.fooContextHolder.context;
                Intrinsics.checkNotNull(context);
                return new BatteryMonitor(context);
            }
            case 2: {
                UrlModelLoaderFactory appModule = providerHolder.appModule;
                Context context = providerHolder.fooContextHolder.context;
                Intrinsics.checkNotNull(context);
                // The game repository comes from the holder's provider, so the account repository
                // receives whatever instance that provider returns.
                GameRepository gameRepository = (GameRepository) providerHolder.gameRepositoryProvider.get();
                Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
                // Preferences are obtained through AppPreferences.from on the same context.
                return new AccountRepository(context, AppPreferences.from(context), gameRepository);
            }
            case 3: {
                UrlModelLoaderFactory appModule = providerHolder.appModule;
                Context context = providerHolder.fooContextHolder.context;
                Intrinsics.checkNotNull(context);
                return new SettingsRefresher(AppPreferences.from(context));
            }
            case 4: {
                UrlModelLoaderFactory appModule = providerHolder.appModule;
                Context context = providerHolder.fooContextHolder.context;
                Intrinsics.checkNotNull(context);
                return new PackageSigningHelper(context);
            }
            case 5: {
                UrlModelLoaderFactory appModule = providerHolder.appModule;
                // Case 5 needs no context; it combines the results of two other providers, each
                // checked for null.
                AccountRepository accountRepository = (AccountRepository) providerHolder.accountRepositoryProvider.get();
                DeviceInfo deviceInfo = (DeviceInfo) providerHolder.deviceInfoProvider.get();
                Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
                Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
                return new ZenvaRioRepository(accountRepository, deviceInfo);
            }
            case 6: {
                UrlModelLoaderFactory appModule = providerHolder.appModule;
                Context context = providerHolder.fooContextHolder.context;
                Intrinsics.checkNotNull(context);
                return new DeviceInfo(context);
            }
            case 7: {
                // Case 7 builds a MarketManager from the context alone.
                Context context = providerHolder.fooContextHolder.context;
                Intrinsics.checkNotNull(context);
                return new MarketManager(context);
            }
            default:
                // Any other kind is a wiring error, and the kind value becomes the error message.
                throw new AssertionError(kind);
        }
    }
}
