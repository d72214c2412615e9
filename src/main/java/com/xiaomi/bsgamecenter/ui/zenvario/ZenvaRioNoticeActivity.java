/*
 * Shows a full-screen notice whose icon, title and message depend on the integer type extra of the
 * current intent, which defaults to 1 when absent. onCreate builds the binding and fills it
 * through updateContent. onNewIntent swaps in the new intent and refills the same views, so one
 * instance can show successive notices. map renames the tracked page by type, and pressing the A
 * button closes the screen with RESULT_OK. Finishing a type 1 notice broadcasts an action to the
 * package named by the source extra.
 */
package com.xiaomi.bsgamecenter.ui.zenvario;

import com.xiaomi.bsgamecenter.databinding.NoticeBinding;

import analytics.ActivityName;
import analytics.PageTrackMapper;
import analytics.PageTrackPoint;

import app.state.BatteryActivity;
import app.state.EventCollector;

import app.daemon.EventBusKt;

import app.util2.CommonUtils;

import app.utils.DeviceUtils;

import com.xiaomi.bsgamecenter.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@ActivityName(name = "BackAddictionRemind")
public final class ZenvaRioNoticeActivity extends BatteryActivity implements PageTrackMapper {

    /**
     * Built in onCreate; updateContent writes into it, so it must not run before the binding
     * exists.
     */
    public NoticeBinding binding;

    @Override
    public final PageTrackPoint map(PageTrackPoint pageTrackPoint) {
        // Types 1 to 4 each get their own page name; any other type, such as 0 or 5, returns the
        // incoming point unchanged.
        final var type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1: {
                return PageTrackPoint.copy(pageTrackPoint, "BackRemindStop", null, 2);
            }

            case 2: {
                return PageTrackPoint.copy(pageTrackPoint, "BackRemindOne", null, 2);
            }
            case 3: {
                return PageTrackPoint.copy(pageTrackPoint, "BackRemindTwo", null, 2);
            }
            case 4: {
                return PageTrackPoint.copy(pageTrackPoint, "BackRemindThree", null, 2);
            }
        }
        return pageTrackPoint;
    }

    @Override
    public final void finish() {
        super.finish();

        // Type 1 is also the default, so a notice started without a type extra sends the broadcast
        // as well.
        final var type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            final var intent = new Intent("com.xiaomi.bsgamecenter.action.ANTI_ADDICTION_TIME_UP");
            // Limiting the broadcast to the source package means that only that app receives it.
            intent.setPackage(getIntent().getStringExtra("source"));
            sendBroadcast(intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Log.d("ZenvaRioNoticeActivity", "onCreate: type = " + getIntent().getIntExtra("type", 1) + ", source = " + getIntent().getStringExtra("source"));

        final View view = getLayoutInflater().inflate(2131558429, null, false);
        // Id of the first required child view that turns out to be missing.
        var missingId = 2131362182;
        // Each lookup runs only if the previous view was found, and missingId moves ahead before
        // each check, so the exception names the first absent view. The second text view is only
        // checked for presence and is not stored in the binding.
        final var icon = (ImageView) CommonUtils.findChildViewById(view, 2131362182);
        if (icon != null) {
            missingId = 2131362625;
            if ((TextView) CommonUtils.findChildViewById(view, 2131362625) != null) {
                missingId = 2131362628;
                final var title = (TextView) CommonUtils.findChildViewById(view, 2131362628);
                if (title != null) {
                    missingId = 2131362636;
                    final var message = (TextView) CommonUtils.findChildViewById(view, 2131362636);
                    if (message != null) {
                        final var layout = (LinearLayout) view;
                        binding = new NoticeBinding(layout, icon, title, message);

                        setContentView(layout);

                        updateContent();

                        // Event collection starts only after the binding is complete, because a
                        // missing view throws before reaching this point.
                        EventBusKt.collect(this, new EventCollector(this, 4));
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Handled on key release: the gamepad A button confirms the notice and closes it.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_A) {
            setResult(RESULT_OK);
            finish();
            return true;
        }

        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("ZenvaRioNoticeActivity", "onNewIntent: type = " + getIntent().getIntExtra("type", 1) + ", source = " + getIntent().getStringExtra("source"));
        // getIntent keeps returning the first intent unless it is replaced here, and updateContent
        // reads the type through getIntent.
        setIntent(intent);

        updateContent();
    }

    public final void updateContent() {
        final var type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 2:
            case 3:
            case 4: {
                ((ImageView) binding.icon).setImageResource(R.drawable.gamecenter_anti_addiction_close);
                // Type 4 keeps this starting value of 5, type 2 gives 20 and type 3 gives 10. The
                // count then both picks the plural form and fills its placeholder; type 3, for
                // example, shows the form for 10 with 10 inserted.
                var count = 5;
                switch (type) {
                    case 2:
                        count = 20;
                        break;

                    case 3:
                        count = 10;
                        break;

                    case 4:
                        break;

                    default:
                        // Unreachable, because the outer switch lets only types 2, 3 and 4 into
                        // this block.
                        throw new IllegalStateException("impossible error");
                }
                ((TextView) binding.title).setText(getResources().getQuantityString(R.plurals.gaming_sessions_remaining, count, count));

                // Hours 20 and 21 are formatted by DeviceUtils and fill the two placeholders of
                // the usage message.
                final var startAt = DeviceUtils.formatHourOfDay(this, 20);
                final var endAt = DeviceUtils.formatHourOfDay(this, 21);
                ((TextView) binding.message).setText(getString(R.string.game_usage_notice, startAt, endAt));
                break;
            }

            case 1: {
                ((ImageView) binding.icon).setImageResource(R.drawable.gamecenter_anti_addiction_close);
                ((TextView) binding.title).setText(2131886119);
                ((TextView) binding.message).setText(2131886117);
                break;
            }

            // Uses the same hour range as types 2 to 4, but with a fixed title instead of a
            // session count.
            case 5: {
                ((ImageView) binding.icon).setImageResource(R.drawable.gamecenter_anti_addiction_close);
                ((TextView) binding.title).setText(getString(2131886120));

                final var startAt = DeviceUtils.formatHourOfDay(this, 20);
                final var endAt = DeviceUtils.formatHourOfDay(this, 21);
                ((TextView) binding.message).setText(getString(2131886118, startAt, endAt));
                break;
            }

            // Type 0 uses its own icon and texts. A type outside 0 to 5 matches no case and leaves
            // the views as they were, which after onNewIntent means the previous notice stays
            // shown.
            case 0: {
                ((ImageView) binding.icon).setImageResource(2131230952);
                ((TextView) binding.title).setText(2131886602);
                ((TextView) binding.message).setText(2131886600);
            }
        }
    }
}
