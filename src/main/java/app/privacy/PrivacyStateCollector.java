/*
 * Flow collector for a PrivacyActivity whose behaviour is chosen by kind. Kind 0 takes a Boolean:
 * true disables the layout in binding.first and the button in binding.third and shows the progress
 * bar in binding.second, while false reverses all three. Any other kind takes a PrivacyResult,
 * passes it to the activity's dialog holder and may finish the activity. Both branches return Unit
 * without suspending.
 */
package app.privacy;

import kotlin.NoWhenBranchMatchedException;

import app.common.MultiStateHolder;
import app.di.AppProviderFactory;

import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity;
import com.xiaomi.bsgamecenter.widget.MaxWidthLinearLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import miuix.androidbasewidget.widget.ProgressBar;
import miuix.appcompat.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyStateCollector implements FlowCollector {
    public final PrivacyActivity activity;
    public final int kind;

    public PrivacyStateCollector(PrivacyActivity privacyActivity, int i) {
        this.kind = i;
        this.activity = privacyActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PrivacyActivity privacyActivity = this.activity;
                MultiStateHolder multiStateHolder = privacyActivity.binding;
                // binding is read three times, and a null at any read throws the
                // uninitialized-property exception for binding, so values must not arrive before
                // the activity sets it.
                if (multiStateHolder != null) {
                    MaxWidthLinearLayout maxWidthLinearLayout = (MaxWidthLinearLayout) multiStateHolder.first;
                    boolean z = true;
                    if (!booleanValue) {
                        z = false;
                    }
                    // Example: true gives setEnabled(false) on both views and visibility 0
                    // (VISIBLE) on the progress bar; false enables both views and sets 8 (GONE).
                    maxWidthLinearLayout.setEnabled(!z);
                    MultiStateHolder multiStateHolder2 = privacyActivity.binding;
                    if (multiStateHolder2 != null) {
                        ((Button) multiStateHolder2.third).setEnabled(!z);
                        MultiStateHolder multiStateHolder3 = privacyActivity.binding;
                        if (multiStateHolder3 != null) {
                            ((ProgressBar) multiStateHolder3.second).setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                PrivacyResult privacyResult = (PrivacyResult) obj;
                // A null result throws NoWhenBranchMatchedException instead of being skipped.
                if (privacyResult != null) {
                    PrivacyActivity privacyActivity2 = this.activity;
                    // shouldShowPrivacy is cleared before handling; the activity finishes only
                    // when handleResult returns true.
                    privacyActivity2.shouldShowPrivacy = false;
                    // A new AppProviderFactory of kind 10 is built for each result and passed
                    // alongside it.
                    if (privacyActivity2.dialogHolder.handleResult(privacyResult.result, new AppProviderFactory(privacyActivity2, 10))) {
                        privacyActivity2.finish();
                    }
                    return Unit.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
        }
    }
}
