/*
 * Shows a notice page after a failed or pending account step, using the intent's "style" extra (0
 * to 4) to choose the icon and texts and, on a key-up with code 96, the action. Styles 0 and 2
 * launch LoginActivity if the account manager returns an account, otherwise style 0 opens
 * SystemLoginHostActivity and style 2 starts a coroutine redirect. Style 1 forwards a
 * "verify_intent" extra to SystemLoginHostActivity, and styles 3 and 4 finish with result -1.
 * Injection must run before onKeyUp reads accountRepository. The "LoginGuideDialog" tag keeps one
 * guide dialog at a time, and onDestroy dismisses it.
 */
package com.xiaomi.bsgamecenter.ui.login;

import analytics.ActivityName;
import analytics.PageTrackMapper;
import analytics.PageTrackPoint;

import app.account.AccountRepository;
import app.account.BatteryMonitor;
import app.di.AppComponent;

import app.common.MultiStateHolder;

import app.daemon.EventBusKt;

import app.login.flow.ActivityLifecycleOwner;

import app.login.flow2.BackAccountGuideFragment;
import app.login.flow2.LoginNoticeRedirect;

import app.state.ActivityInjector;
import app.state.BaseDialogFragment;
import app.state.EventCollector;

import app.state.BatteryActivity;

import app.utils.DeviceUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.ActivityHelpers;
import com.xiaomi.bsgamecenter.R;

@ActivityName(name = "BackAccountPage")
public final class LoginNoticeActivity extends BatteryActivity implements PageTrackMapper {

    /**
     * Set only by injectIfNeeded; onKeyUp throws an uninitialized-property error if it is read
     * while still null.
     */
    public AccountRepository accountRepository;
    /**
     * Holds the four views found in onCreate: first is used as the ImageView, and second to fourth
     * as TextViews.
     */
    public MultiStateHolder binding;
    /**
     * Wraps this activity, and onCreate gives it its own event collector next to the activity's.
     */
    public final ActivityLifecycleOwner lifecycleObserver;

    public static final int REQUEST_CODE;

    static {
        REQUEST_CODE = 0;
    }

    public LoginNoticeActivity() {
        super(2);
        // Resets the guard so that the first injectIfNeeded call actually fetches the
        // dependencies.
        this.injected = false;
        // Injection is deferred until a context is available, because provide() needs one.
        addOnContextAvailableListener(new ActivityInjector(this, 5));
        this.lifecycleObserver = new ActivityLifecycleOwner(this);
    }

    /** The component gives the case repository, as on every battery screen, and the account. */
    @Override
    public final void injectIfNeeded() {
        // The flag makes the injection run only once, even if it is called again.
        if (!this.injected) {
            this.injected = true;
            AppComponent component = (AppComponent) provide();
            this.caseStateRepository = (BatteryMonitor) component.app.batteryMonitorProvider.get();
            this.accountRepository = (AccountRepository) component.app.accountRepositoryProvider.get();
        }
    }

    @Override
    public final PageTrackPoint map(PageTrackPoint point) {
        // Example: style 3 or 4 returns a copy named "BackAccountFailed", while style 0, 1, 2 or a
        // missing extra (default 0) returns the point unchanged.
        int style = getIntent().getIntExtra("style", 0);
        return (style == 3 || style == 4) ? PageTrackPoint.copy(point, "BackAccountFailed", null, 2) : point;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dummyView = getLayoutInflater().inflate(R.layout.activity_login_notice, null, false);

        // As in the other login screen, root tracks the id last looked up, so a failure reports
        // the exact missing view.
        int root = R.id.authorize;
        ImageView imgAuthorize = (ImageView) ViewBindings.findChildViewById(dummyView, root);
        if (imgAuthorize != null) {
            root = R.id.btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(dummyView, root);
            if (btnConfirm != null) {
                root = R.id.btn_confirm_content;
                TextView btnConfirmContent = (TextView) ViewBindings.findChildViewById(dummyView, root);
                if (btnConfirmContent != null) {
                    root = R.id.btn_confirm_title;
                    TextView btnConfirmTitle = (TextView) ViewBindings.findChildViewById(dummyView, root);
                    if (btnConfirmTitle != null) {
                        LinearLayout rootLayout = (LinearLayout) dummyView;
                        this.binding = new MultiStateHolder(rootLayout, imgAuthorize, btnConfirm, btnConfirmContent, btnConfirmTitle, 5);

                        setContentView(rootLayout);
                        // Styles 0 to 2 share the login-failed texts, and 3 and 4 share the
                        // failure image with different texts. Any other value leaves the layout's
                        // own content.
                        switch (getIntent().getIntExtra("style", 0)) {
                            case 0:
                            case 1:
                            case 2:
                                ((ImageView) this.binding.first).setImageResource(2131230953);
                                ((TextView) this.binding.fourth).setText(R.string.login_fail);
                                ((TextView) this.binding.third).setText(R.string.login_fail_info);
                                ((TextView) this.binding.second).setText(R.string.relogin);
                                break;
                            case 3:
                                ((ImageView) this.binding.first).setImageResource(R.drawable.bg_ic_authorization_failure);
                                ((TextView) this.binding.fourth).setText(R.string.relogin_fail);
                                ((TextView) this.binding.third).setText(R.string.relogin_fail_info);
                                ((TextView) this.binding.second).setText(2131886854);
                                break;
                            case 4:
                                ((ImageView) this.binding.first).setImageResource(R.drawable.bg_ic_authorization_failure);
                                ((TextView) this.binding.fourth).setText(R.string.change_account_fail_and_retry);
                                ((TextView) this.binding.third).setText(R.string.change_account_fail_info);
                                ((TextView) this.binding.second).setText(2131886854);
                                break;
                        }
                        // Two separate collectors, one bound to this activity and one to
                        // lifecycleObserver, each with its own mode.
                        EventBusKt.collect(this, new EventCollector(this, 7));
                        ActivityLifecycleOwner lifecycle = this.lifecycleObserver;
                        lifecycle.getClass();
                        EventBusKt.collect(lifecycle, new EventCollector(lifecycle, 5));
                        // Only on first creation: a recreated activity has a saved state, so the
                        // guide is not shown a second time from the intent.
                        if (savedInstanceState == null) {
                            boolean shouldShow = this.getIntent().getBooleanExtra("show_guide", false);
                            if (shouldShow) {
                                this.showGuideDialog();
                            }
                        }
                        return;
                    }
                }
            }
        }
        String resourceName = dummyView.getResources().getResourceName(root);
        String missingViewMessage = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingViewMessage);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Looks up by the same tag showGuideDialog uses. dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws after the state is saved.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("LoginGuideDialog");
        if (dialog instanceof DialogFragment dialogFragment) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // A null event, or any other key code, skips the style actions and is handled only by the
        // superclass.
        boolean shouldHandleConfirm = event != null && event.getKeyCode() == 96;

        if (!shouldHandleConfirm) {
            return super.onKeyUp(keyCode, event);
        }

        // Each branch runs for its style, then falls through to super.onKeyUp. Styles outside 0 to
        // 4 do nothing here.
        switch (getIntent().getIntExtra("style", 0)) {
            case 0:
                // The guide dialog is shown before the next screen starts, and the tag check stops
                // a duplicate if one is already open.
                this.showGuideDialog();
                Log.d("LoginNoticeActivity", "startSystemLogin");
                AccountRepository repo = this.accountRepository;
                // A null repository means injection never ran, so this throws rather than
                // continuing.
                if (repo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountRepository");
                    throw null;
                }
                // An existing account goes to the login screen, and none opens the system login
                // host.
                if (repo.getAccountManager().getXiaomiAccount() != null) {
                    ActivityHelpers.launchActivity(this, new Intent(this, LoginActivity.class));
                } else {
                    ActivityHelpers.launchActivity(this, new Intent(this, SystemLoginHostActivity.class));
                }
                break;
            case 1:
                this.showGuideDialog();
                Intent verifyIntent = (Intent) DeviceUtils.getParcelableExtraCompat(getIntent(), "verify_intent", Intent.class);
                Log.d("LoginNoticeActivity", "startSystemVerify: intent = " + verifyIntent);
                Intent systemVerifyLaunch = (Intent) DeviceUtils.getParcelableExtraCompat(getIntent(), "verify_intent", Intent.class);
                Intent systemVerifyIntent = new Intent(this, SystemLoginHostActivity.class);
                // A missing extra still launches the host, just without verify_intent.
                if (systemVerifyLaunch != null) {
                    systemVerifyIntent.putExtra("verify_intent", systemVerifyLaunch);
                }
                ActivityHelpers.launchActivity(this, systemVerifyIntent);
                break;
            case 2:
                this.showGuideDialog();
                AccountRepository repo2 = this.accountRepository;
                if (repo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountRepository");
                    throw null;
                }
                if (repo2.getAccountManager().getXiaomiAccount() != null) {
                    ActivityHelpers.launchActivity(this, new Intent(this, LoginActivity.class));
                } else {
                    // Runs in the activity's lifecycle scope, so the redirect coroutine is
                    // cancelled when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginNoticeRedirect(this, null));
                }
                break;
            case 3:
            case 4:
                // -1 is Activity.RESULT_OK, so the caller sees a success result before this screen
                // closes.
                this.setResult(-1);
                this.finish();
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls in onKeyUp and map read the
        // new style. The layout chosen in onCreate is not rebuilt.
        this.setIntent(intent);
    }

    @Override
    public final boolean isSwipeBackEnabled() {
        return false;
    }

    public final void showGuideDialog() {
        // A lookup by tag before showing keeps at most one guide dialog, even when several key
        // presses arrive.
        Fragment dialog = this.getSupportFragmentManager().findFragmentByTag("LoginGuideDialog");
        if (dialog == null) {
            BaseDialogFragment guideDialog = new BackAccountGuideFragment();
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            guideDialog.show(fragmentManager, "LoginGuideDialog");
        }
    }
}
