package app.service;

import androidx.lifecycle.LifecycleService;

import app.account.ZenvaRioRepository;
import app.di.ProviderHolder;
import app.di.ServiceComponent;
import app.provider.ValueProvider;

import com.xiaomi.bsgamecenter.service.BackgroundService;

/**
 * The base of BackgroundService: a lifecycle service whose fields are filled from the
 * application's component before onCreate runs.
 */
public abstract class ServiceBase extends LifecycleService {
    private boolean injected;

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ServiceComponent component = ((ProviderHolder) ((ValueProvider) getApplication()).provide()).serviceComponent();
            ((BackgroundService) this).zenvaRioRepository = (ZenvaRioRepository) component.app.zenvaRioRepositoryProvider.get();
        }
        super.onCreate();
    }
}
