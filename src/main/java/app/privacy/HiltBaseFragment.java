/*
 * Base dialog fragment that wires dependency injection into its lifecycle. Both onAttach overloads
 * make sure a ScopedContextWrapper exists around the fragment's context and then run the injection
 * step once. The Activity overload also rejects an attach whose activity differs from the one the
 * existing wrapper unwraps to. provide lazily builds a single ComponentHolder and returns its
 * component. getContext hands out the wrapper, layout inflaters are cloned onto fresh wrappers,
 * and the default view-model factory is wrapped in an InjectingViewModelFactory.
 */
package app.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ApiComponent;
import app.di.ProviderHolder;
import app.pool.ResourceDecoderFactory;
import app.provider.ValueProvider;
import app.state.BaseDialogFragment;
import app.utils.DeviceUtils;

import components.ComponentHolder;
import components.ScopedContextWrapper;

import entrypoints.ContextFixEntryPoint;

import keys.KeySet;

import observers.WrapperCleanupObserver;

import viewmodels.FactoryEntryPoint;
import viewmodels.InjectingViewModelFactory;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public abstract class HiltBaseFragment extends BaseDialogFragment.ContentDialogFragment implements ValueProvider {
    /**
     * volatile, so the unlocked null check in provide sees a holder fully published by another
     * thread.
     */
    public volatile ComponentHolder componentManager;
    /**
     * Created once by ensureInjected and never replaced; getContext returns it, and the Activity
     * overload of onAttach compares the activity it unwraps to.
     */
    public ScopedContextWrapper hiltContextWrapper;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set by ensureInjected; when true, getContext keeps returning an existing wrapper even after
     * the super context is gone.
     */
    public boolean contextFixEnabled = false;
    /**
     * Keeps the injection step to one run, since both onAttach overloads reach it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        // Injection requires provide to return a GuideFragmentInjector and this object to be a
        // BackPrivacyGuideFragment; otherwise these casts throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((GuideFragmentInjector) provide()).getClass();
            BackPrivacyGuideFragment backPrivacyGuideFragment = (BackPrivacyGuideFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.hiltContextWrapper;
        boolean z = true;
        if (context != null) {
            // Unwrap down to the activity the wrapper was created for
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // This is an identity comparison. A fragment attached to a new activity instance still
            // holds the old wrapper and is rejected below; before any wrapper exists, the check
            // passes.
            if (context != activity) {
                z = false;
            }
        }
        if (z) {
            ensureInjected();
            if (!this.injected) {
                this.injected = true;
                ((GuideFragmentInjector) provide()).getClass();
                BackPrivacyGuideFragment backPrivacyGuideFragment = (BackPrivacyGuideFragment) this;
                return;
            }
            return;
        }
        throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }

    @Override
    public final Object provide() {
        // The outer check skips the lock once the holder is built; the inner check stops two
        // threads that both saw null from creating two holders.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.component();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no super context and the context fix is off.
        // Otherwise the wrapper is ensured and returned, so callers receive the wrapper, not the
        // raw context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureInjected();
        return this.hiltContextWrapper;
    }

    /**
     * The injected ResourceDecoderFactory supplies a KeySet in primary and a second
     * ResourceDecoderFactory in secondary. Both are combined with the default factory in an
     * InjectingViewModelFactory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ResourceDecoderFactory decoderFactory = ((ApiComponent) (FactoryEntryPoint) com.bumptech.glide.d_2.g(FactoryEntryPoint.class, this)).provider.get();
        // Calling getClass throws NullPointerException if the default factory is null.
        defaultViewModelProviderFactory.getClass();
        ResourceDecoderFactory secondary = (ResourceDecoderFactory) decoderFactory.secondary;
        KeySet keySet = (KeySet) decoderFactory.primary;
        return new InjectingViewModelFactory(keySet, defaultViewModelProviderFactory, secondary);
    }

    /**
     * Does work only on the first call. Objects.requireNonNull makes super.getContext() mandatory
     * at that point. A WrapperCleanupObserver of kind 1 is passed to getLifecycle().a before the
     * wrapper is stored. The flag set here is Collections.emptySet(): size 0 passes the
     * at-most-one check, and an empty set makes contextFixEnabled true.
     */
    public final void ensureInjected() {
        if (this.hiltContextWrapper == null) {
            Context context = super.getContext();
            ScopedContextWrapper wrapper = new ScopedContextWrapper((Context) Objects.requireNonNull(context));
            WrapperCleanupObserver observer = new WrapperCleanupObserver(wrapper, 1);
            // This wrapper carries no inflater, unlike the ones onGetLayoutInflater builds.
            wrapper.inflater = null;
            getLifecycle().a(observer);
            this.hiltContextWrapper = wrapper;
            ((ProviderHolder) (ContextFixEntryPoint) DeviceUtils.getGlideForApplication(super.getContext(), ContextFixEntryPoint.class)).getClass();
            Set set = Collections.emptySet();
            int size = set.size();
            boolean z = true;
            if (size > 1) {
                z = false;
            }
            if (z) {
                this.contextFixEnabled = !set.isEmpty() ? ((Boolean) set.iterator().next()).booleanValue() : true;
                return;
            }
            throw new IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        }
    }

    /**
     * Each call builds a new wrapper around the inflater's context, stores the original inflater
     * in it, registers a cleanup observer, and returns a clone of the inflater bound to that
     * wrapper, so views inflated with the clone get the wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        onGetLayoutInflater.getClass();
        Context context = onGetLayoutInflater.getContext();
        ScopedContextWrapper wrapper = new ScopedContextWrapper((Context) Objects.requireNonNull(context));
        WrapperCleanupObserver observer = new WrapperCleanupObserver(wrapper, 1);
        wrapper.inflater = onGetLayoutInflater;
        getLifecycle().a(observer);
        return onGetLayoutInflater.cloneInContext(wrapper);
    }
}
