/*
 * Base activity that gets its dependencies from a lazily created ActivityComponentManager. The
 * constructor registers a kind-0 ActivityInjector, which calls injectIfNeeded once a context
 * exists, and that fills the battery monitor from the application component. When the application
 * is a ValueProvider, onCreate asks the manager for a wrapper holding creation extras, and
 * onDestroy clears it. The constructor's cast requires every instance to be a BatteryActivity.
 */
package app.state;

import app.image.cache.TaggedWrapper;

import app.di.ActivityComponentManager;
import app.di.AppComponent;
import app.di.Injectors.StateInjector;
import app.di.ViewModelFactories;
import app.provider.ValueProvider;

import app.account.BatteryMonitor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class InjectableActivity extends AppCompatActivity implements ValueProvider {
	/**
	 * volatile so the double-checked creation in getComponentManager publishes a fully built
	 * manager to other threads.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object lock;
	public boolean injected;
	public TaggedWrapper binding;

	public InjectableActivity() {
		this.lock = new Object();
		this.injected = false;
		addOnContextAvailableListener(new ActivityInjector((BatteryActivity) this, 0));
	}

	@Override
	public final Object provide() {
		return getComponentManager().provide();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Without an application implementing ValueProvider binding stays null, and onDestroy skips it.
		if (getApplication() instanceof ValueProvider) {
			TaggedWrapper createBinding = getComponentManager().createWrapper();
			this.binding = createBinding;
			// Fills the extras only when the wrapper has none, using this activity's default
			// creation extras.
			if ((CreationExtras) createBinding.value == null) {
				createBinding.value = getDefaultViewModelCreationExtras();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		TaggedWrapper taggedWrapper = this.binding;
		if (taggedWrapper != null) {
			taggedWrapper.value = null;
		}
	}

	public final ActivityComponentManager getComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.lock) {
				if (this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	public void injectIfNeeded() {
		// The flag makes repeated context callbacks skip the provider lookup.
		if (this.injected) {
			return;
		}
		this.injected = true;
		StateInjector entryPoint = (StateInjector) provide();
		((BatteryActivity) this).caseStateRepository = (BatteryMonitor) ((AppComponent) entryPoint).app.batteryMonitorProvider.get();
	}
}
