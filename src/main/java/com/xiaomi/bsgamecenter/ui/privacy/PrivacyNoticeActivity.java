/*
 * Shows a static notice layout and routes events to EventCollector instances for both the activity
 * and its ActivityLifecycleOwner presenter. A key-up with code 96 shows a BackPrivacyGuideFragment
 * under the tag "PrivacyGuideDialog" unless one already exists, then starts PrivacyActivity and
 * consumes the key. onDestroy dismisses that tagged dialog if it is present.
 */
package com.xiaomi.bsgamecenter.ui.privacy;

import analytics.ActivityName;

import app.daemon.EventBusKt;

import app.login.flow.ActivityLifecycleOwner;

import app.privacy.BackPrivacyGuideFragment;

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

@ActivityName(name = "BackPrivacyPage")
public final class PrivacyNoticeActivity extends BatteryActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Built in the constructor and given its own event collector, selector 5, in onCreate.
     */
    public final ActivityLifecycleOwner presenter;

    public PrivacyNoticeActivity() {
        super(3);
        injected = false;
        // ActivityInjector with selector 8 runs once the context becomes available, which is after
        // injected has been reset.
        addOnContextAvailableListener(new ActivityInjector(this, 8));
        presenter = new ActivityLifecycleOwner(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558438, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((LinearLayout) view);
        EventBusKt.collect(this, new EventCollector(this, 8));
        EventBusKt.collect(presenter, new EventCollector(presenter, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("PrivacyGuideDialog");
        // The tag can resolve to nothing or to a fragment that is not a dialog; either way dialog
        // stays null and nothing is dismissed.
        DialogFragment dialog = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
        if (dialog != null) {
            // The state-loss variant avoids an exception when the activity state has already been
            // saved.
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Every other key code falls through to the default handling.
        if (i != 96) {
            return super.onKeyUp(i, keyEvent);
        }
        // The tag lookup keeps repeated presses from stacking a second guide dialog.
        if (getSupportFragmentManager().findFragmentByTag("PrivacyGuideDialog") == null) {
            new BackPrivacyGuideFragment().show(getSupportFragmentManager(), "PrivacyGuideDialog");
        }
        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.addFlags(268435456);
        ActivityHelpers.launchActivity(this, intent);
        // Returning true marks the key as handled, so the superclass never receives it.
        return true;
    }

    @Override
    public final boolean shouldInterceptBack() {
        return false;
    }
}
