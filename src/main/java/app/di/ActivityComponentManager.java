package app.di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.image.cache.TaggedWrapper;
import app.provider.ValueProvider;

/**
 * The component manager of one activity: its AppComponent, built on first use under the
 * retained component that the activity's view-model store keeps across configuration changes.
 */
public final class ActivityComponentManager {
    private final ComponentActivity activity;
    private final Object lock = new Object();
    private volatile Object component;

    public ActivityComponentManager(ComponentActivity activity) {
        this.activity = activity;
    }

    public Object provide() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = retainedComponent().activityComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * The holder of the creation extras, shared by the activity and its view models.
     */
    public TaggedWrapper createWrapper() {
        return retainedComponent().savedStateHolder;
    }

    private ScopeComponent retainedComponent() {
        Application application = this.activity.getApplication();
        if (!(application instanceof ValueProvider)) {
            throw new IllegalStateException("The application does not hold the component graph: " + application);
        }
        final ProviderHolder app = (ProviderHolder) ((ValueProvider) application).provide();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(new RetainedHolder(app.retainedComponent()));
            }
        };
        return new ViewModelProvider(this.activity.getViewModelStore(), factory).get(RetainedHolder.class).component;
    }

    /**
     * Keeps the retained component in the activity's view-model store.
     */
    public static final class RetainedHolder extends ViewModel {
        public final ScopeComponent component;

        public RetainedHolder(ScopeComponent component) {
            this.component = component;
        }
    }
}
