/*
 * Shows a scrolling list of privacy sections built from the Company supplied by privacyState.
 * onCreate inflates the layout and fails fast if the RecyclerView is missing. It then installs a
 * window-insets listener on the decor view and builds nine items: eight titled sections and a
 * closing link to the Company's privacy policy. The list goes to a PrivacyAdapter once, and this
 * class never replaces it.
 */
package com.xiaomi.bsgamecenter.ui.gameprivacy;

import app.util.CommonHelper;
import java.util.WeakHashMap;
import app.ui.CallbackAdapter;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import databinding.PrivacyBinding;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import app.game.Company;

import app.util2.CommonUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import privacy.PrivacyItem;
import privacy.PrivacyTitleItem;
import privacy.PrivacyLinkItem;
import privacy.PrivacyAdapter;

import java.util.List;

import miuix.appcompat.app.s_2;

/**
 * Shows the privacy sections for the Company held in privacyState.
 */
public final class GamePrivacyActivity extends s_2 {
    public static final int $stable = 0;
    public PrivacyBinding binding;
    /**
     * The Company is computed once, on first getValue, through AppProviderFactory with selector 8;
     * it may be null.
     */
    public final Lazy privacyState$delegate;

    public GamePrivacyActivity() {
        this.privacyState$delegate = LazyKt.lazy(new app.di.AppProviderFactory(this, 8));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        List list;
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558432, null, false);
        RecyclerView recyclerView = (RecyclerView) CommonUtils.findChildViewById(inflate, 2131362439);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362439)));
        }
        this.binding = new PrivacyBinding((FrameLayout) inflate, recyclerView);
        setContentView(inflate);
        View decorView = getWindow().getDecorView();
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 3);
        // The listener is set on the decor view, so the CallbackAdapter (selector 3) receives the
        // insets for the whole window.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, callbackAdapter);
        Company gameInfo = (Company) this.privacyState$delegate.getValue();
        // Without a Company, no adapter is set and the list stays empty.
        if (gameInfo == null) {
            list = null;
        } else {
            // The items come in a fixed order. The first section's text is gameInfo.introRes
            // followed by a fixed string, and the eighth is a fixed string followed by
            // gameInfo.extraRes. Each other section holds one fixed string, and the last item
            // links gameInfo.privacyPolicy.
            list = CollectionsKt.listOf(new PrivacyItem[]{new PrivacyTitleItem(2131886319, CollectionsKt.listOf(new Integer[]{gameInfo.introRes, 2131886318})), new PrivacyTitleItem(2131886321, CollectionsKt.listOf(2131886320)), new PrivacyTitleItem(2131886323, CollectionsKt.listOf(2131886322)), new PrivacyTitleItem(2131886325, CollectionsKt.listOf(2131886324)), new PrivacyTitleItem(2131886327, CollectionsKt.listOf(2131886326)), new PrivacyTitleItem(2131886329, CollectionsKt.listOf(2131886328)), new PrivacyTitleItem(2131886331, CollectionsKt.listOf(2131886330)), new PrivacyTitleItem(2131886333, CollectionsKt.listOf(new Integer[]{2131886332, gameInfo.extraRes})), new PrivacyLinkItem(gameInfo.privacyPolicy)});
        }
        if (list != null) {
            PrivacyBinding privacyBinding = this.binding;
            // binding was assigned a few lines above, so this check passes during onCreate.
            if (privacyBinding != null) {
                privacyBinding.recyclerView.setAdapter(new PrivacyAdapter(list));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
