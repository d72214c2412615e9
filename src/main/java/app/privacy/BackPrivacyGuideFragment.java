/*
 * Dialog fragment whose title comes from a string resource through requireContext, so getTitle
 * throws when the fragment is not attached; confirming only dismisses it.
 */
package app.privacy;

import analytics.ActivityName;

import kotlin.jvm.internal.Intrinsics;

@ActivityName(name = "BackPrivacyGuide")
public final class BackPrivacyGuideFragment extends app.state.BaseDialogFragment.ContentDialogFragment {
    @Override
    public final String getTitle() {
        String string = requireContext().getString(2131886827);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Confirming only closes the dialog.
     */
    @Override
    public final void onConfirm() {
        dismiss();
    }
}
