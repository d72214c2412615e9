package app.di;

import inject.ViewModelKeys;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Makes an activity's view-model factory: the view models named in the keys come from a new
 * view-model component, every other class from the activity's own default factory.
 */
public final class InternalFactoryFactory {
    public final ViewModelKeys keys;
    public final ViewModelComponentBuilder builder;

    public InternalFactoryFactory(ViewModelKeys keys, ViewModelComponentBuilder builder) {
        this.keys = keys;
        this.builder = builder;
    }

    public ViewModelProvider.Factory wrap(final ViewModelProvider.Factory delegate) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return create(modelClass, CreationExtras.Empty.INSTANCE);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                String name = modelClass.getName();
                if (!keys.map.containsKey(name)) {
                    return delegate.create(modelClass, extras);
                }
                return modelClass.cast(builder.build().create(name));
            }
        };
    }
}
