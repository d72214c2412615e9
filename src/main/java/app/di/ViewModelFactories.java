package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.provider.ValueProvider;

/**
 * The view-model factory of an activity of the graph: the activity must be a ValueProvider whose
 * component is its AppComponent.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory createViewModelFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        AppComponent component = (AppComponent) ((ValueProvider) activity).provide();
        return component.buildCacheProvider().wrap(delegate);
    }
}
