/*
 * Holds the notice screen's root LinearLayout, its icon and its title and message texts, each set
 * once by the constructor and never changed.
 */
package com.xiaomi.bsgamecenter.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the anti-addiction notice (layout activity_anti_addiction) that the screen rewrites.
 */
public final class NoticeBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView message;

    public NoticeBinding(LinearLayout root, ImageView icon, TextView title, TextView message) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    /**
     * getRoot narrows ViewBinding's return type to LinearLayout, so callers get the root without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
