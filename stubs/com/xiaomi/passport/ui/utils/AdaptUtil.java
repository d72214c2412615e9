// Stand-in for com.xiaomi.passport.ui.utils.AdaptUtil: a(activity, view, insets) keeps a passport
// page's content clear of the system bars (padding by their insets) and hands the insets on.
package com.xiaomi.passport.ui.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class AdaptUtil {
    private AdaptUtil() {
    }

    public static WindowInsetsCompat a(Activity activity, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
