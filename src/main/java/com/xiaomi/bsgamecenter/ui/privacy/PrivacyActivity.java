/*
 * Shows a privacy-settings screen from one inflated layout. onCreate checks that each required
 * child view exists, wraps them in a MultiStateHolder, fills the text view with clickable spans,
 * and wires listeners on the content area and the button. It then observes two flows of the
 * PrivacyViewModel through two PrivacyStateCollector instances. The binding field is set once in
 * onCreate and read by every later setup step. onDestroy dismisses any confirm dialog still held
 * by dialogHolder, and onSessionEnd posts UserInterrupted on the event bus while shouldShowPrivacy
 * is true.
 */
package com.xiaomi.bsgamecenter.ui.privacy;

import analytics.ActivityName;

import app.common.MultiStateHolder;

import app.daemon.EventBusKt;

import app.login.flow.ConfirmDialog;
import app.login.flow.LoginFlow;

import app.login.flow2.LoginHostActivityBase;

import app.privacy.PrivacyClickListener;
import app.privacy.PrivacyStateCollector;
import app.privacy.PrivacyTextConfigurer;
import app.privacy.PrivacyViewModel;
import app.privacy.UserInterrupted;
import app.privacy.ViewModelProviderSupplier;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelLazy;

import app.flow.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.xiaomi.bsgamecenter.widget.MaxWidthLinearLayout;

import miuix.androidbasewidget.widget.ProgressBar;
import miuix.appcompat.widget.Button;

@ActivityName(name = "GamePrivacySetting")
public final class PrivacyActivity extends LoginHostActivityBase {
    /**
     * Passed as the selector 0 to PrivacyTextConfigurer, the content-area PrivacyClickListener and
     * the first PrivacyStateCollector; the button listener and the second collector get 1.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned in onCreate only after all required child views are found; each later read checks
     * for null and throws an uninitialized-property exception.
     */
    public MultiStateHolder binding;
    /**
     * Starts true, so onSessionEnd posts UserInterrupted unless this has been set false first.
     */
    public boolean shouldShowPrivacy = true;
    /**
     * Creates the PrivacyViewModel on the first getValue call; the three suppliers, built from
     * this activity with selectors 1, 0 and 2, fill the store, factory and extras producer slots
     * of ViewModelLazy in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PrivacyViewModel.class), new ViewModelProviderSupplier(this, 1), new ViewModelProviderSupplier(this, 0), new ViewModelProviderSupplier(this, 2));
    /**
     * Its dialog field stays null until a confirmation is opened; onDestroy reads it.
     */
    public final LoginFlow dialogHolder = new LoginFlow(this);

    public PrivacyActivity() {
        super(2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558437, null, false);
        // Tracks the ID being looked up at each step, so the exception at the end names the first
        // view that was not found.
        int missingId = 2131361936;
        MaxWidthLinearLayout contentLayout = (MaxWidthLinearLayout) ViewBindings.findChildViewById(view, 2131361936);
        if (contentLayout != null) {
            missingId = 2131361937;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131361937);
            if (progressBar != null) {
                missingId = 2131361938;
                // This child is only checked for presence and is not stored in the holder.
                if (ViewBindings.findChildViewById(view, 2131361938) != null) {
                    missingId = 2131361941;
                    Button button = (Button) ViewBindings.findChildViewById(view, 2131361941);
                    if (button != null) {
                        missingId = 2131362634;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362634);
                        if (textView != null) {
                            FrameLayout root = (FrameLayout) view;
                            // Later code reads first as the content layout, third as the button
                            // and fourth as the text view.
                            this.binding = new MultiStateHolder(root, contentLayout, progressBar, button, textView, 6);
                            setContentView(root);
                            MultiStateHolder multiStateHolder = this.binding;
                            // binding was assigned just above, so this branch is not reached on
                            // this path.
                            if (multiStateHolder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) multiStateHolder.fourth).setText(app.text.ClickableSpanBuilder.build(new PrivacyTextConfigurer(this, DEFAULT_FLAG)));
                            MultiStateHolder multiStateHolder2 = this.binding;
                            if (multiStateHolder2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) multiStateHolder2.fourth).setMovementMethod(LinkMovementMethod.getInstance());
                            MultiStateHolder multiStateHolder3 = this.binding;
                            if (multiStateHolder3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaxWidthLinearLayout) multiStateHolder3.first).setOnClickListener(new PrivacyClickListener(this, DEFAULT_FLAG));
                            MultiStateHolder multiStateHolder4 = this.binding;
                            if (multiStateHolder4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Button) multiStateHolder4.third).setOnClickListener(new PrivacyClickListener(this, 1));
                            // the loading state is observed with Lifecycle.State.STARTED, while
                            // stateHolder below is passed no state.
                            ImageLoader.observe(this, ((PrivacyViewModel) this.viewModel.getValue()).stateFlowReader, Lifecycle.State.STARTED, new PrivacyStateCollector(this, DEFAULT_FLAG));
                            // Observes stateHolder with collector variant 1.
                            ImageLoader.observe(this, ((PrivacyViewModel) this.viewModel.getValue()).stateHolder, null, new PrivacyStateCollector(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // The inflated layout lacks one of the expected child views
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog still open from staying attached to the destroyed
        // activity.
        ConfirmDialog pendingDialog = this.dialogHolder.dialog;
        if (pendingDialog != null) {
            pendingDialog.dialog.dismiss();
        }
    }

    @Override
    public final void onSessionEnd() {
        // When shouldShowPrivacy is false, ending the session posts nothing.
        if (this.shouldShowPrivacy) {
            EventBusKt.post(this, UserInterrupted.instance);
        }
    }
}
