/*
 * Inflates a static real-name notice layout, wires event collectors for the activity and its
 * presenter, and manages a RealNameGuideFragment under the tag "RealNameGuideDialog". The guide is
 * shown on first creation when the launching intent carries show_guide set to true. It is shown
 * again on a key-up with code 96, which also starts RealNameRegisterActivity. onDestroy dismisses
 * the tagged dialog if it is present.
 */
package com.xiaomi.bsgamecenter.ui.realname;

import analytics.ActivityName;

import app.daemon.EventBusKt;

import app.login.flow.ActivityLifecycleOwner;

import app.realname.RealNameGuideFragment;

import app.state.ActivityInjector;
import app.state.EventCollector;

import app.state.BatteryActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.ActivityHelpers;

@ActivityName(name = "BackRealNamePage")
public final class RealNameNoticeActivity extends BatteryActivity {
    public static final int DEFAULT_FLAG = 0;
    public final ActivityLifecycleOwner presenter;

    public RealNameNoticeActivity() {
        super(4);
        injected = false;
        // ActivityInjector with selector 9 runs when the context becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 9));
        presenter = new ActivityLifecycleOwner(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558440, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((LinearLayout) view);
        EventBusKt.collect(this, new EventCollector(this, 9));
        EventBusKt.collect(presenter, new EventCollector(presenter, 5));
        // bundle == null limits this to the first creation, because on recreation the fragment
        // manager restores an existing dialog. show_guide is false when the extra is absent, and
        // the tag lookup prevents a duplicate.
        if (bundle == null && getIntent().getBooleanExtra("show_guide", false) && getSupportFragmentManager().findFragmentByTag("RealNameGuideDialog") == null) {
            new RealNameGuideFragment().show(getSupportFragmentManager(), "RealNameGuideDialog");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("RealNameGuideDialog");
        // A missing fragment or one that is not a dialog leaves dialog null, so nothing is
        // dismissed.
        DialogFragment dialog = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Reads the code from keyEvent rather than from i; a null keyEvent yields false instead of
        // throwing.
        boolean z = (keyEvent == null ? null : Integer.valueOf(keyEvent.getKeyCode())) != null && keyEvent.getKeyCode() == 96;
        if (z) {
            // The tag check keeps repeated presses from opening a second guide dialog.
            if (getSupportFragmentManager().findFragmentByTag("RealNameGuideDialog") == null) {
                new RealNameGuideFragment().show(getSupportFragmentManager(), "RealNameGuideDialog");
            }
            ActivityHelpers.launchActivity(this, new Intent(this, RealNameRegisterActivity.class));
        }
        // Unlike the privacy notice screen, the key still reaches the superclass after handling,
        // and its result is returned.
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public final boolean shouldInterceptBack() {
        return false;
    }
}
