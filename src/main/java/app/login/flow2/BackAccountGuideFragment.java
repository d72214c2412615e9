/*
 * Content dialog whose title comes from a string resource and whose confirm action only dismisses
 * it.
 */
package app.login.flow2;

import analytics.ActivityName;

import app.state.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

@ActivityName(name = "BackAccountGuide")
public final class BackAccountGuideFragment extends BaseDialogFragment.ContentDialogFragment {
    @Override
    public final String getTitle() {
        // requireContext throws if the fragment is not attached, so the title can only be read
        // while attached.
        String string = this.requireContext().getString(2131886387);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final void onConfirm() {
        // Confirming only closes the dialog.
        this.dismiss();
    }
}
