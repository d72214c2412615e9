/*
 * Holds six view references of the library screen, each set once by the constructor and never
 * changed. getRoot returns rootLayout, typed as FrameLayout so callers need no cast. pager is the
 * app's LoopedStackViewPager, while the two LinearLayouts and the two TextViews are plain
 * framework views.
 */
package com.xiaomi.bsgamecenter.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

/**
 * Views of the game library screen (layout activity_library).
 */
public final class LibraryBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout emptyLayout;
    public final TextView actionText;
    public final TextView badge;
    public final LoopedStackViewPager pager;

    public LibraryBinding(FrameLayout rootLayout, LinearLayout actionLayout, LinearLayout emptyLayout, TextView actionText, TextView badge, LoopedStackViewPager pager) {
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.emptyLayout = emptyLayout;
        this.actionText = actionText;
        this.badge = badge;
        this.pager = pager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
