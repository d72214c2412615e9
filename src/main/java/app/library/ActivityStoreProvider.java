/*
 * Supplies the hosting activity's view-model store, creation extras or factory to a lazy
 * view-model lookup, so a dialog fragment shares the activity's view model. The index given at
 * construction picks which of the three each instance returns.
 */
package app.library;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final int index;
    public final ChangelogDialogFragment fragment;

    public ActivityStoreProvider(ChangelogDialogFragment changelogDialogFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = changelogDialogFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the store, 1 the extras and any other value the factory; each call goes
        // through requireActivity, so it throws if the fragment is not attached.
        switch (index) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
