package app.realname;

import app.state.BaseDialogFragment;

import com.xiaomi.bsgamecenter.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The real-name notice's guide: tells the user to go on on the phone screen.
 */
public final class RealNameGuideFragment extends BaseDialogFragment.ContentDialogFragment {
    @Override
    public final String getTitle() {
        String string = this.requireContext().getString(R.string.real_name_guide_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final void onConfirm() {
        // Confirming only closes the dialog.
        this.dismiss();
    }
}
