/*
 * Zero-argument function over a ComponentActivity that, by kind, returns the activity's default
 * view-model factory (0), its view-model store (1) or its default creation extras (any other
 * kind), reading the value again on each invoke.
 */
package app.privacy;

import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity;
import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderSupplier extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProviderSupplier(ComponentActivity privacyActivity, int i) {
        // super(0) records an arity of zero, matching Function0.
        super(0);
        this.kind = i;
        this.activity = privacyActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
