package app.privacy;

import android.content.Context;

import app.provider.ValueProvider;
import app.state.BaseDialogFragment;

/**
 * Base of the guide fragments over the app's component graph: a fragment's component is the one of
 * the activity that hosts it, reached on the first attach.
 */
public abstract class HiltBaseFragment extends BaseDialogFragment.ContentDialogFragment implements ValueProvider {
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // injected makes the injection block run once, though the fragment may be attached again.
        if (!this.injected) {
            this.injected = true;
            // The guide fragments take nothing from the graph; the host must still hold one.
            provide().getClass();
        }
    }

    @Override
    public final Object provide() {
        return ((ValueProvider) requireActivity()).provide();
    }
}
