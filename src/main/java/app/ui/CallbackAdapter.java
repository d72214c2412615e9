package app.ui;

import Q.t_2;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.W_2;

import app.account.AccountRepository;
import app.login.flow2.VerifyResultHandler;

import com.xiaomi.bsgamecenter.ui.gameprivacy.GamePrivacyActivity;
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity;
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerCallback;
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerFuture;
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility;
import com.xiaomi.passport.ui.utils.AdaptUtil;

import d3.z_2;

import databinding.GamePrivacyBinding;

import miuix.appcompat.internal.app.widget.ActionBarContextView;

/**
 * One adapter for several callbacks. The type of target depends on which callback is invoked, and
 * kind selects the branch inside j.
 */
public final class CallbackAdapter implements XiaomiAccountManagerCallback, t_2, ActivityResultCallback,
        miuix.appcompat.internal.app.widget.h_2 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        d.a_2 result = (d.a_2) obj;
        int requestCode = SystemLoginHostActivity.DEFAULT_REQUEST_CODE;
        U2.h_2.f(result, "it");
        SystemLoginHostActivity systemLoginHostActivity = (SystemLoginHostActivity) this.target;
        z_2.n(W_2.c(systemLoginHostActivity), null, 0, new VerifyResultHandler(result, systemLoginHostActivity, null), 3);
    }

    /**
     * D becomes E scaled by a ratio. With a saved offset G, ratio = (G - translationY) / G; for
     * example, G 100 and translationY 40 give 0.6, so E 200 gives D 120. Without one, the visible
     * fraction is used.
     */
    public void b(int primaryValue, int secondaryValue) {
        miuix.appcompat.internal.app.widget.k_2 container = (miuix.appcompat.internal.app.widget.k_2) this.target;
        container.E = primaryValue;
        container.F = secondaryValue;
        float height = container.f.getHeight();
        float visibleFraction = (container.f.getTranslationY() + height) / container.f.getHeight();
        float savedOffset = container.G;
        float ratio = savedOffset != 0.0f ? (savedOffset - container.f.getTranslationY()) / container.G : visibleFraction;
        // Zero height would make the float division NaN or infinite, so the ratio is forced to 1.
        if (container.f.getHeight() == 0) {
            ratio = 1.0f;
        }
        container.D = (int) (container.E * ratio);
    }

    public void c() {
        ActionBarContextView.p((ActionBarContextView) this.target);
    }

    @Override
    public WindowInsetsCompat j(View view, WindowInsetsCompat windowInsetsCompat) {
        Object obj = this.target;
        switch (this.kind) {
            case 3:
                int initialValue = GamePrivacyActivity.INITIAL_VALUE;
                U2.h_2.f(view, "v");
                // Type mask 2 is the navigation bars. Only bottom padding takes the inset, and the
                // insets are returned unconsumed.
                I.b_2 insets = windowInsetsCompat.a.f(2);
                U2.h_2.e(insets, "getInsets(...)");
                GamePrivacyBinding binding = ((GamePrivacyActivity) obj).binding;
                if (binding != null) {
                    View root = binding.root;
                    root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), insets.d);
                    return windowInsetsCompat;
                }
                // A missing binding ends in an exception rather than a return.
                U2.h_2.j("binding");
                throw null;
            default:
                return AdaptUtil.a((Activity) obj, view, windowInsetsCompat);
        }
    }

    @Override // com.xiaomi.passport.accountmanager.XiaomiAccountManagerCallback
    public void run(XiaomiAccountManagerFuture future) {
        AccountRepository accountRepository = (AccountRepository) this.target;
        try {
            XmAccountVisibility xmAccountVisibility = future != null ? (XmAccountVisibility) future.get() : null;
            if ((xmAccountVisibility != null ? xmAccountVisibility.account : null) == null) {
                Log.i("AccountRepository", "No system account logged in");
                accountRepository.setMid(null);
            } else {
                Log.i("AccountRepository", "System account logged in");
            }
        } catch (Exception e) {
            Log.e("AccountRepository", "Make account visibility failure", e);
        }
    }
}
