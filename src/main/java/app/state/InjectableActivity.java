package app.state;

import B0.TaggedWrapper;

import J1.PrivacyPolicyLink;

import V1.BatteryMonitor;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider$Factory;
import androidx.lifecycle.viewmodel.CreationExtras;

import h.j;

public abstract class InjectableActivity extends j implements F2.b_2 {
	/**
	 * Volatile is required for the double-checked locking in getComponentManager, so no thread
	 * sees a partly built manager.
	 */
	public volatile D2.b_2 componentManager;
	public final Object lock;
	public boolean injected;
	public TaggedWrapper binding;

	public InjectableActivity() {
		this.lock = new Object();
		this.injected = false;
		// Constructing any subclass that is not a BatteryActivity fails with ClassCastException at
		// this cast.
		addOnContextAvailableListener(new ActivityInjector((BatteryActivity) this, 0));
	}

	@Override
	public final Object a() {
		return getComponentManager().a();
	}

	@Override
	public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
		return com.bumptech.glide.d_2.h(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Without an application implementing F2.b_2 binding stays null, and onDestroy skips it.
		if (getApplication() instanceof F2.b_2) {
			TaggedWrapper createBinding = getComponentManager().c();
			this.binding = createBinding;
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

	public final D2.b_2 getComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.lock) {
				if (this.componentManager == null) {
					this.componentManager = new D2.b_2(this);
				}
			}
		}
		return this.componentManager;
	}

	public void injectIfNeeded() {
		// Guards against a second injection when the listener fires again.
		if (this.injected) {
			return;
		}
		this.injected = true;
		BatteryActivityEntryPoint entryPoint = (BatteryActivityEntryPoint) a();
		((BatteryActivity) this).caseStateRepository = (BatteryMonitor) ((PrivacyPolicyLink) entryPoint).app.batteryMonitorProvider.get();
	}
}
