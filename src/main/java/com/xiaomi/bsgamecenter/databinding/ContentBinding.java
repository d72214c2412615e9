/*
 * Holds the root LinearLayout and the content TextView of a guide dialog, each set once by the
 * constructor and never changed; getRoot returns that same root, typed as LinearLayout.
 */
package com.xiaomi.bsgamecenter.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the guide dialogs' content (layout dialog_app_action_layout).
 */
public final class ContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView dialogContent;

    public ContentBinding(LinearLayout root, TextView dialogContent) {
        this.root = root;
        this.dialogContent = dialogContent;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
