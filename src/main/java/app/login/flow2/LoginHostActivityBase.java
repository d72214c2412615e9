/*
 * Shared base for four activities, which chooses their injection setup from the branch number
 * given to the constructor. The constructor registers an ActivityInjector as a context-available
 * listener. getComponentManager lazily builds a single ActivityComponentManager, and provide and
 * onCreate both reach it through that method. onCreate stores a TaggedWrapper from that manager,
 * seeded with the default creation extras, and onDestroy empties the wrapper again. onStart and
 * onStop time each visible period and call the onSessionEnd hook for periods of 500 ms or more.
 */
package app.login.flow2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentManager;
import app.di.ViewModelFactories;
import app.image.cache.TaggedWrapper;
import app.provider.ValueProvider;
import app.state.ActivityInjector;

import com.xiaomi.bsgamecenter.ui.login.LoginActivity;
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity;
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity;
import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity;

import miuix.appcompat.app.s_2;

public abstract class LoginHostActivityBase extends s_2 implements ValueProvider {
    /**
     * This is the branch number from the constructor. Every switch after the constructor runs
     * identical code in each case, so the number picks the path but never changes the outcome.
     */
    public final int type;
    /**
     * Created at most once by getComponentManager; it is volatile so that a thread which sees it
     * non-null outside the lock also sees the fully built object.
     */
    public volatile ActivityComponentManager tag_dagger_hilt_component_manager;
    /**
     * Wrapper from the component manager whose value carries the creation extras from onCreate
     * until onDestroy clears it.
     */
    public TaggedWrapper tag_dagger_hilt_saved_component;
    public boolean initialized;
    /**
     * Monitor for the double-checked creation of the component manager; every constructor branch
     * assigns it before registering its listener.
     */
    public final Object tag_dagger_hilt_component_lock;
    /**
     * Wall-clock time of the latest onStart, read by onStop to measure the visible period.
     */
    public long tag_dagger_hilt_created_time;

    // Branch 1: SystemLoginHostActivity
    // Branch 2: PrivacyActivity
    // Branch 3: RealNameRegisterActivity
    // Any other branch: LoginActivity

    public LoginHostActivityBase(int branch) {
        super();
        this.type = branch;
        // Each branch casts this to the subclass its number names, so the number must match the
        // concrete class or the cast throws ClassCastException. Branch 0 and any unlisted number
        // take the LoginActivity path.
        switch (branch) {
            case 2:
                this.tag_dagger_hilt_component_lock = new Object();
                this.initialized = false;
                final PrivacyActivity privacyActivity = (PrivacyActivity) this;
                this.addOnContextAvailableListener(new ActivityInjector(privacyActivity, 7));
                break;
            case 3:
                this.tag_dagger_hilt_component_lock = new Object();
                this.initialized = false;
                final RealNameRegisterActivity realNameRegisterActivity = (RealNameRegisterActivity) this;
                this.addOnContextAvailableListener(new ActivityInjector(realNameRegisterActivity, 10));
                break;
            case 1:
                this.tag_dagger_hilt_component_lock = new Object();
                this.initialized = false;
                final SystemLoginHostActivity systemLoginHostActivity = (SystemLoginHostActivity) this;
                this.addOnContextAvailableListener(new ActivityInjector(systemLoginHostActivity, 6));
                break;
            default:
                this.tag_dagger_hilt_component_lock = new Object();
                this.initialized = false;
                final LoginActivity loginActivity = (LoginActivity) this;
                this.addOnContextAvailableListener(new ActivityInjector(loginActivity, 4));
                break;
        }
    }

    @Override
    public final Object provide() {
        // Every case delegates to the same lazily built component manager, so the result never
        // depends on type.
        switch (this.type) {
            case 1:
                return getComponentManager().provide();
            case 2:
                return getComponentManager().provide();
            case 0:
                return getComponentManager().provide();
            default:
                return getComponentManager().provide();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        switch (this.type) {
            case 1:
                // Double-checked locking: the unlocked test skips the monitor once the manager
                // exists, and the second test inside the lock stops two threads that both saw null
                // from each building one.
                if (this.tag_dagger_hilt_component_manager == null) {
                    synchronized (this.tag_dagger_hilt_component_lock) {
                        if (this.tag_dagger_hilt_component_manager == null) {
                            this.tag_dagger_hilt_component_manager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.tag_dagger_hilt_component_manager;
            case 2:
                if (this.tag_dagger_hilt_component_manager == null) {
                    synchronized (this.tag_dagger_hilt_component_lock) {
                        if (this.tag_dagger_hilt_component_manager == null) {
                            this.tag_dagger_hilt_component_manager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.tag_dagger_hilt_component_manager;
            case 0:
                if (this.tag_dagger_hilt_component_manager == null) {
                    synchronized (this.tag_dagger_hilt_component_lock) {
                        if (this.tag_dagger_hilt_component_manager == null) {
                            this.tag_dagger_hilt_component_manager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.tag_dagger_hilt_component_manager;
            default:
                if (this.tag_dagger_hilt_component_manager == null) {
                    synchronized (this.tag_dagger_hilt_component_lock) {
                        if (this.tag_dagger_hilt_component_manager == null) {
                            this.tag_dagger_hilt_component_manager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.tag_dagger_hilt_component_manager;
        }
    }

    /**
     * Wraps the default factory with ViewModelFactories.createViewModelFactory. This is final, so
     * view model lookups in subclasses always get the wrapped factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // super.getDefaultViewModelProviderFactory() is asked again on every call, and its result
        // is wrapped each time.
        switch (this.type) {
            case 1:
                return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 0:
                return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        switch (this.type) {
            case 1:
                super.onCreate(savedInstanceState);
                // Without an Application that implements ValueProvider no wrapper is created, so
                // tag_dagger_hilt_saved_component stays null and onDestroy skips clearing it.
                if (getApplication() instanceof ValueProvider) {
                    this.tag_dagger_hilt_saved_component = getComponentManager().createWrapper();
                    final TaggedWrapper tag_dagger_hilt_saved_component = this.tag_dagger_hilt_saved_component;
                    // The extras are filled in only when the wrapper comes back empty, so a value
                    // the manager already holds is kept.
                    if (tag_dagger_hilt_saved_component.value == null) {
                        tag_dagger_hilt_saved_component.value = this.getDefaultViewModelCreationExtras();
                    }
                }
                break;
            case 2:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ValueProvider) {
                    this.tag_dagger_hilt_saved_component = getComponentManager().createWrapper();
                    final TaggedWrapper tag_dagger_hilt_saved_component2 = this.tag_dagger_hilt_saved_component;
                    if (tag_dagger_hilt_saved_component2.value == null) {
                        tag_dagger_hilt_saved_component2.value = this.getDefaultViewModelCreationExtras();
                    }
                }
                break;
            case 0:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ValueProvider) {
                    this.tag_dagger_hilt_saved_component = getComponentManager().createWrapper();
                    final TaggedWrapper tag_dagger_hilt_saved_component3 = this.tag_dagger_hilt_saved_component;
                    if (tag_dagger_hilt_saved_component3.value == null) {
                        tag_dagger_hilt_saved_component3.value = this.getDefaultViewModelCreationExtras();
                    }
                }
                break;
            default:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof ValueProvider) {
                    this.tag_dagger_hilt_saved_component = getComponentManager().createWrapper();
                    final TaggedWrapper tag_dagger_hilt_saved_component4 = this.tag_dagger_hilt_saved_component;
                    if (tag_dagger_hilt_saved_component4.value == null) {
                        tag_dagger_hilt_saved_component4.value = this.getDefaultViewModelCreationExtras();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        switch (this.type) {
            case 1:
                super.onDestroy();
                // super.onDestroy runs first, and only the wrapper's value is set to null; the
                // wrapper object itself stays referenced by the field.
                final TaggedWrapper tag_dagger_hilt_saved_component = this.tag_dagger_hilt_saved_component;
                if (tag_dagger_hilt_saved_component != null) {
                    tag_dagger_hilt_saved_component.value = null;
                }
                break;
            case 2:
                super.onDestroy();
                final TaggedWrapper tag_dagger_hilt_saved_component2 = this.tag_dagger_hilt_saved_component;
                if (tag_dagger_hilt_saved_component2 != null) {
                    tag_dagger_hilt_saved_component2.value = null;
                }
                break;
            case 0:
                super.onDestroy();
                final TaggedWrapper tag_dagger_hilt_saved_component3 = this.tag_dagger_hilt_saved_component;
                if (tag_dagger_hilt_saved_component3 != null) {
                    tag_dagger_hilt_saved_component3.value = null;
                }
                break;
            default:
                super.onDestroy();
                final TaggedWrapper tag_dagger_hilt_saved_component4 = this.tag_dagger_hilt_saved_component;
                if (tag_dagger_hilt_saved_component4 != null) {
                    tag_dagger_hilt_saved_component4.value = null;
                }
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Overwritten on every start, so onStop measures only the latest visible period, not the
        // total lifetime.
        this.tag_dagger_hilt_created_time = System.currentTimeMillis();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only reported when at least 500 ms passed since onStart()
        if (System.currentTimeMillis() - this.tag_dagger_hilt_created_time >= 500L) {
            // For example, a start at 10000 ms and a stop at 10499 ms skips the call, while a stop
            // at 10500 ms makes it.
            this.onSessionEnd();
        }
    }

    /**
     * Empty hook; subclasses override it to act when a visible period of at least 500 ms ends.
     */
    public void onSessionEnd() {
    }
}
