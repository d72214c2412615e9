/*
 * Zero-argument function that returns a LoginActivity's view model store, default factory or
 * default creation extras, with index choosing which.
 */
package app.login.flow2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.xiaomi.bsgamecenter.ui.login.LoginActivity;

public final class ActivityViewModelLambda extends Lambda implements Function0 {
    public final int index;
    public final LoginActivity activity;

    public ActivityViewModelLambda(LoginActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Index 1 gives the store and 0 the factory; every other value, for example 2, falls
        // through to the creation extras.
        switch (this.index) {
            case 1: {
                return this.activity.getViewModelStore();
            }
            case 0: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            default: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
