package com.bumptech.glide;

import analytics.AnalyticsHolder;
import analytics.PageTrackPoint;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens' static helpers: start a touch page on the phone's main display, show a toast and
 * report a click of the current page.
 */
public final class ActivityHelpers {
    private ActivityHelpers() {
    }

    /** Starts the page in its own task on the main display, where the touch screen is. */
    public static void launchActivity(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, ActivityOptions.makeBasic().setLaunchDisplayId(Display.DEFAULT_DISPLAY).toBundle());
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Records EVENT_CLICK with the page's point and the name of what was clicked. */
    public static void reportEvent(Object page, String name) {
        PageTrackPoint point = PageTrackPoint.of(page);
        Map<String, Object> params = new HashMap<>();
        if (point != null) {
            params.putAll(point.toMap());
        }
        params.put("click_name", name);
        if (AnalyticsHolder.tracker != null) {
            AnalyticsHolder.tracker.track("EVENT_CLICK", params);
        }
        Log.d("Analytics", "[EVENT_CLICK] " + params);
    }
}
