/*
 * Shows a low-battery notice whose text gives a battery percentage picked by the "style" intent
 * extra. onCreate checks four views and keeps one TextView in binding5. It then maps the extra to
 * a BatteryStyle and formats 20% or 5% with the locale's percent format into a string resource.
 * The BUTTON_A key closes the screen, and swipe-back is turned off.
 */
package com.xiaomi.bsgamecenter.ui.library;

import app.image.cache.TaggedWrapper;

import kotlin.NoWhenBranchMatchedException;

import app.state.BatteryActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util2.CommonUtils;

import gamelibrary.BatteryStyle;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

public final class LowBatteryNoticeActivity extends BatteryActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * It holds the notice TextView in its value slot, and the inflated root.
     */
    public TaggedWrapper binding5;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View childAt = getLayoutInflater().inflate(2131558436, null, false);
        // missingId is moved forward before each lookup, so the final throw names the first view
        // that was not found.
        int missingId = 2131362182;
        if (((ImageView) CommonUtils.findChildViewById(childAt, 2131362182)) != null) {
            missingId = 2131362625;
            if (((TextView) CommonUtils.findChildViewById(childAt, 2131362625)) != null) {
                missingId = 2131362628;
                TextView textView = (TextView) CommonUtils.findChildViewById(childAt, 2131362628);
                if (textView != null) {
                    missingId = 2131362636;
                    if (((TextView) CommonUtils.findChildViewById(childAt, 2131362636)) != null) {
                        this.binding5 = new TaggedWrapper(25, textView, (LinearLayout) childAt);
                        setContentView(childAt);
                        // The extra is used as an index into BatteryStyle.entries and defaults to
                        // 0. An index outside the entries makes get throw, and since entries are
                        // in ordinal order, the ordinal read back equals the index.
                        int ordinal = ((BatteryStyle) BatteryStyle.entries.get(getIntent().getIntExtra("style", 0))).ordinal();
                        // the style picks the battery threshold shown in the notice
                        String format;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                // Only ordinals 0 and 1 are handled; any other ordinal throws.
                                throw new NoWhenBranchMatchedException();
                            }
                            // For example, 0.05f formats as "5%" in an English locale, and the
                            // 0.2f below formats as "20%".
                            format = NumberFormat.getPercentInstance().format(Float.valueOf(0.05f));
                        } else {
                            format = NumberFormat.getPercentInstance().format(Float.valueOf(0.2f));
                        }
                        TaggedWrapper taggedWrapper = this.binding5;
                        if (taggedWrapper != null) {
                            ((TextView) taggedWrapper.value).setText(getString(2131886391, format));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(childAt.getResources().getResourceName(missingId)));
    }

    @Override // android.app.Activity
    public final boolean onKeyUp(int code, KeyEvent keyEvent) {
        // This checks the code parameter, not the event's key code. 96 (BUTTON_A) finishes the
        // activity and every other key goes to the superclass.
        if (code != 96) {
            return super.onKeyUp(code, keyEvent);
        }
        finish();
        return true;
    }

    @Override
    public final boolean isSwipeBackEnabled() {
        return false;
    }
}
