/*
 * Hosts the login screen: onCreate inflates activity_login, checks that every required child view
 * is present, wraps them in a LoginBinding and sets the root as content, then fills the agreement
 * text and the request-access line from the view model's initialAccount. Two click listeners and
 * three collectors, over the view model's loading, account and stateHolder, pass later work to
 * helper classes that get this activity as their reference. The view model is created lazily on
 * its first getValue(). The loginFlow dialog, if one is open, is dismissed on destroy, and ending
 * the session while needsAgreement is true posts UserInterrupted.
 */
package com.xiaomi.bsgamecenter.ui.login;

import androidx.lifecycle.ViewModelLazy;

import analytics.ActivityName;

import databinding.LoginBinding;

import app.daemon.EventBusKt;

import app.login.flow.ConfirmDialog;
import app.login.flow.LoginFlow;

import app.login.flow2.AccountViewModel;
import app.login.flow2.ActivityViewModelLambda;
import app.login.flow2.AgreementSpanStyler;
import app.login.flow2.LoginHostActivityBase;
import app.login.flow2.LoginLinkClickListener;
import app.login.flow2.LoginStateCollector;
import app.login.flow2.UserInterrupted;

import app.flow.ImageLoader;

import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.xiaomi.bsgamecenter.R;
import com.xiaomi.bsgamecenter.widget.MaxWidthLinearLayout;

import miuix.androidbasewidget.widget.ProgressBar;
import miuix.appcompat.widget.Button;

@ActivityName(name = "GameAccountSetting")
public final class LoginActivity extends LoginHostActivityBase {
    public static final int REQUEST_CODE;
    public LoginBinding binding;
    public final ViewModelLazy viewModel;
    public final LoginFlow loginFlow;

    /**
     * Starts true in the constructor and, being public, can be changed from outside; onSessionEnd
     * posts the interruption event only while it is still true.
     */
    public boolean needsAgreement;

    static {
        REQUEST_CODE = 0;
    }

    public LoginActivity() {
        super(0);
        // Lazy holder: the AccountViewModel is built on the first getValue() call, not here. The
        // three lambdas differ only in their mode argument, and each takes this activity.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AccountViewModel.class), new ActivityViewModelLambda(this, 1), new ActivityViewModelLambda(this, 0), new ActivityViewModelLambda(this, 2));
        // Built once per activity; onDestroy reads its dialog field to close any dialog that is
        // still open.
        this.loginFlow = new LoginFlow(this);
        this.needsAgreement = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dummyView = getLayoutInflater().inflate(R.layout.activity_login,  null, false);
        // root always holds the id being looked up, so when a lookup fails, the error message
        // below names that exact view.
        int root = R.id.btn_hidden_login_feedback;
        Button btnHiddenLoginFeedback = (Button) ViewBindings.findChildViewById(dummyView, root);
        if (btnHiddenLoginFeedback != null) {
            root = R.id.container;
            MaxWidthLinearLayout container = (MaxWidthLinearLayout) ViewBindings.findChildViewById(dummyView, root);
            if (container != null) {
                root = R.id.progress;
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(dummyView, root);
                if (progress != null) {
                    root = R.id.tvRequestAccess;
                    TextView tvRequestAccess = (TextView) ViewBindings.findChildViewById(dummyView, root);
                    if (tvRequestAccess != null) {
                        root = R.id.txt_protocol;
                        TextView txtProtocol = (TextView) ViewBindings.findChildViewById(dummyView, root);
                        if (txtProtocol != null) {
                            // Every view was found, so the inflated root is known to be the
                            // FrameLayout that the binding needs.
                            FrameLayout rootLayout = (FrameLayout) dummyView;
                            LoginBinding binding = new LoginBinding(rootLayout, btnHiddenLoginFeedback, container, progress, tvRequestAccess, txtProtocol);
                            this.binding = binding;

                            setContentView(rootLayout);
                            SpannableString protocolSpannable = app.text.ClickableSpanBuilder.build(
                                    new AgreementSpanStyler(LoginActivity.this, 0));

                            binding.protocolText.setText(protocolSpannable);
                            binding.protocolText.setMovementMethod(LinkMovementMethod.getInstance());

                            // The view model is read here for the first time in onCreate, so it is
                            // created at this point if nothing touched it earlier.
                            String formattedText = LoginActivity.this.getString(R.string.login_request_access_text,
                                    ((AccountViewModel) LoginActivity.this.viewModel.getValue()).initialAccount);

                            binding.accountName.setText(formattedText);

                            binding.accountLayout.setOnClickListener(
                                    new LoginLinkClickListener(LoginActivity.this, 0));

                            binding.loginButton.setOnClickListener(
                                    new LoginLinkClickListener(LoginActivity.this, 1));

                            // The loading and account collectors are tied to the STARTED lifecycle
                            // state, while stateHolder below is passed a null state.
                            ImageLoader.observe(LoginActivity.this, ((AccountViewModel) LoginActivity.this.viewModel.getValue()).loading, Lifecycle.State.STARTED,
                                    new LoginStateCollector(LoginActivity.this, 0));

                            ImageLoader.observe(LoginActivity.this, ((AccountViewModel) LoginActivity.this.viewModel.getValue()).account, Lifecycle.State.STARTED,
                                    new LoginStateCollector(LoginActivity.this, 1));

                            ImageLoader.observe(LoginActivity.this, ((AccountViewModel) LoginActivity.this.viewModel.getValue()).stateHolder, null,
                                    new LoginStateCollector(LoginActivity.this, 2));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a findChildViewById call returned null; the activity then fails with
        // the resource name, for example the container id when only that view is absent.
        String resourceName = dummyView.getResources().getResourceName(root);
        String msg = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(msg);
    }

    @Override
    public final void onSessionEnd() {
        if (this.needsAgreement) {
            // Reads the shared event field before posting.
            EventBusKt.post(this, UserInterrupted.INSTANCE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the flow never opened a dialog; the check avoids calling dismiss on nothing.
        ConfirmDialog dlg = this.loginFlow.dialog;
        if (dlg != null) {
            dlg.dialog.dismiss();
        }
    }
}
