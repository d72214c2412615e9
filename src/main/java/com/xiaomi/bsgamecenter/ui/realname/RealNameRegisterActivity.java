/*
 * Shows the real-name settings screen. onCreate binds two buttons and a text view into a
 * RealNameBinding, fills the text with clickable spans, wires both buttons to
 * RealNameClickListener variants and observes the RealNameViewModel's stateHolder. It then builds
 * a guide dialog held in a MultiStateHolder and shows it at once. onDestroy dismisses whichever of
 * the guide dialog, progressDialog and the dialogHolder confirm dialog are set. While
 * shouldShowPrivacy is true, ending the session launches a coroutine that emits
 * RealNameGuideAction.
 */
package com.xiaomi.bsgamecenter.ui.realname;

import analytics.ActivityName;

import app.common.MultiStateHolder;

import app.di.AppProviderFactory;

import app.login.flow.ConfirmDialog;
import app.login.flow.LoginFlow;

import guide.GuideController;

import app.login.flow2.LoginHostActivityBase;

import app.realname.NameSettingCallback;
import app.realname.RealNameClickListener;
import app.realname.RealNameGuideAction;
import app.realname.RealNameTextStyler;
import app.realname.RealNameViewModel;
import app.privacy.ViewModelProviderSupplier;

import app.daemon.HeartbeatReportLambda;
import app.state.EventCollector;

import androidx.viewbinding.ViewBindings;

import databinding.RealNameBinding;

import androidx.lifecycle.ViewModelLazy;

import app.flow.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import miuix.appcompat.app.p_2;
import miuix.appcompat.widget.Button;

@ActivityName(name = "GameRealNameSetting")
public final class RealNameRegisterActivity extends LoginHostActivityBase {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreate once all three child views are found; each later read checks it for null
     * before use.
     */
    public RealNameBinding binding;
    /**
     * Set at the end of onCreate; its second element is shown there and dismissed in onDestroy,
     * and its fourth is a GuideController started right after the show.
     */
    public MultiStateHolder guideDialog;
    /**
     * Dismissed by onDestroy when it is non-null.
     */
    public p_2 progressDialog;
    /**
     * Starts true, so onSessionEnd emits RealNameGuideAction unless this has been set false first.
     */
    public boolean shouldShowPrivacy = true;
    /**
     * Creates the RealNameViewModel on first getValue, with the same three supplier selectors, 1,
     * 0 and 2, used for the store, factory and extras producers.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RealNameViewModel.class), new ViewModelProviderSupplier(this, 1), new ViewModelProviderSupplier(this, 0), new ViewModelProviderSupplier(this, 2));
    /**
     * Its dialog field holds an open confirmation, or null; onDestroy dismisses it when it is set.
     */
    public final LoginFlow dialogHolder = new LoginFlow(this);

    public RealNameRegisterActivity() {
        super(3);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558439, null, false);
        // Tracks the ID being looked up, so the exception at the end names the first view that was
        // not found.
        int missingId = 2131361939;
        Button firstButton = (Button) ViewBindings.findChildViewById(view, 2131361939);
        if (firstButton != null) {
            missingId = 2131361940;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, 2131361940);
            if (secondButton != null) {
                missingId = 2131362634;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362634);
                if (textView != null) {
                    FrameLayout root = (FrameLayout) view;
                    // Later reads take first as the text view and second and third as the two
                    // buttons.
                    this.binding = new RealNameBinding(root, firstButton, secondButton, textView);
                    setContentView(root);
                    RealNameBinding detailBinding = this.binding;
                    // binding was assigned just above, so this branch is not reached on this path.
                    if (detailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) detailBinding.first).setText(app.text.ClickableSpanBuilder.build(new RealNameTextStyler(this, 2)));
                    RealNameBinding detailBinding2 = this.binding;
                    if (detailBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) detailBinding2.first).setMovementMethod(LinkMovementMethod.getInstance());
                    RealNameBinding detailBinding3 = this.binding;
                    if (detailBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) detailBinding3.second).setOnClickListener(new RealNameClickListener(this, DEFAULT_FLAG));
                    RealNameBinding detailBinding4 = this.binding;
                    if (detailBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) detailBinding4.third).setOnClickListener(new RealNameClickListener(this, 1));
                    // Observed with no lifecycle state given, through EventCollector selector 10.
                    ImageLoader.observe(this, ((RealNameViewModel) this.viewModel.getValue()).stateHolder, null, new EventCollector(this, 10));
                    NameSettingCallback callback = new NameSettingCallback(this);
                    AppProviderFactory providerFactory = new AppProviderFactory(this, 11);
                    // Combines the activity, the NameSettingCallback and an AppProviderFactory
                    // with selector 11 into the guide dialog holder.
                    MultiStateHolder dialog = new MultiStateHolder(this, callback, providerFactory);
                    // Stored before showing so that onDestroy can dismiss the dialog if the
                    // activity ends while it is still open.
                    this.guideDialog = dialog;
                    ((p_2) dialog.second).show();
                    ((GuideController) dialog.fourth).start();
                    return;
                }
            }
        }
        // The inflated layout lacks one of the expected child views
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MultiStateHolder multiStateHolder = this.guideDialog;
        // Null only if onCreate did not reach the guide setup.
        if (multiStateHolder != null) {
            ((p_2) multiStateHolder.second).dismiss();
        }
        p_2 progress = this.progressDialog;
        if (progress != null) {
            progress.dismiss();
        }
        ConfirmDialog pendingDialog = this.dialogHolder.dialog;
        if (pendingDialog != null) {
            pendingDialog.dialog.dismiss();
        }
    }

    @Override
    public final void onSessionEnd() {
        if (this.shouldShowPrivacy) {
            // The same singleton event is emitted on every session end.
            RealNameGuideAction event = RealNameGuideAction.INSTANCE;
            // Emits the event from a coroutine bound to the process-wide lifecycle scope
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HeartbeatReportLambda(event));
        }
    }
}
