/*
 * Dialog that shows an update changelog passed in its arguments and reacts to gamepad keys.
 * createContentView inflates the layout, builds the binding and fills in the text. The lazily
 * resolved LibraryViewModel, scoped to the hosting activity, receives intents when the user
 * confirms the update or backs out. The arguments read are the changelog string and the is_forced
 * flag. The binding is only set between view creation and onDestroyView.
 */
package app.library;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.ViewModelLazy;
import app.flow.ImageLoader;
import app.databinding.ChangelogDialogBinding;
import app.state.BaseDialogFragment;
import app.util2.CommonUtils;
import app.widget.stack.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ChangelogDialogFragment extends BaseDialogFragment {
    public ChangelogDialogBinding binding;
    /**
     * Providers are passed as store, factory and extras, matching indices 0, 2 and 1, so this
     * resolves to the activity's view model rather than one per dialog.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LibraryViewModel.class), new ActivityStoreProvider(this, 0), new ActivityStoreProvider(this, 2), new ActivityStoreProvider(this, 1));

    @Override
    public final LinearLayout createContentView() {
        View root = getLayoutInflater().inflate(2131558457, null, false);
        // Holds the ID reported in the exception; it switches to the second view's ID only when
        // the first lookup succeeded and the second failed.
        int missingId = 2131362628;
        TextView textView = (TextView) CommonUtils.findChildViewById(root, 2131362628);
        if (textView != null) {
            // The second view must exist, but it is not kept in the binding.
            TextView textView2 = (TextView) CommonUtils.findChildViewById(root, 2131362630);
            if (textView2 != null) {
                this.binding = new ChangelogDialogBinding((LinearLayout) root, textView);
                BaseBundle arguments = getArguments();
                // With no arguments the format string receives null for the changelog.
                textView.setText(getString(2131886378, arguments != null ? arguments.getString("changelog") : null));
                ChangelogDialogBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                LinearLayout linearLayout = binding.root;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                return linearLayout;
            }
            missingId = 2131362630;
        }
        // Reached when either required view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    // Gamepad keys: 97 = BUTTON_B, 99 = BUTTON_X, 100 = BUTTON_Y, 110 = BUTTON_MODE.
    @Override
    public final boolean onDialogKey(int keyCode) {
        ViewModelLazy viewModelLazy = this.viewModel;
        if (keyCode != 97) {
            // Keys 110 and 99 are consumed with no action and leave the dialog open.
            if (keyCode != 110 && keyCode != 99) {
                if (keyCode != 100) {
                    return false;
                }
                ImageLoader.emit(this, ((LibraryViewModel) viewModelLazy.getValue()).intents, ConfirmUpdate.INSTANCE);
                dismiss();
            }
            return true;
        }
        BaseBundle arguments = getArguments();
        // Only an explicit true counts as forced; null arguments or a missing flag fall through to
        // launching the game.
        if (Intrinsics.areEqual(arguments != null ? Boolean.valueOf(arguments.getBoolean("is_forced")) : null, Boolean.TRUE)) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            String string = getString(2131886379);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // For a forced update no launch intent is emitted; the user only sees a toast, and the
            // dialog still closes below.
            ToastHelper.show(requireContext, string);
        } else {
            ImageLoader.emit(this, ((LibraryViewModel) viewModelLazy.getValue()).intents, new LaunchOrInstallGame(true));
        }
        dismiss();
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view tree is not held; createContentView sets it
        // again for the next view.
        this.binding = null;
    }
}
