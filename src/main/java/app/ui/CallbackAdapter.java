/*
 * Adapts one object to several callback interfaces, with `target` cast to whatever each callback
 * needs. `kind` is consulted only in `onApplyWindowInsets`. Every other method assumes `target`
 * has its own expected type, so an instance is usable only for the callback it was built for.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.account.AccountRepository;
import app.login.flow2.VerifyResultHandler;

import com.xiaomi.bsgamecenter.ui.gameprivacy.GamePrivacyActivity;
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity;
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerCallback;
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerFuture;
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility;
import com.xiaomi.passport.ui.utils.AdaptUtil;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.PrivacyBinding;

import miuix.appcompat.internal.app.widget.ActionBarContextView;

public final class CallbackAdapter implements XiaomiAccountManagerCallback, OnApplyWindowInsetsListener, ActivityResultCallback,
        miuix.appcompat.internal.app.widget.h_2 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        SystemLoginHostActivity systemLoginHostActivity = (SystemLoginHostActivity) this.target;
        // The verification runs in the activity's lifecycle scope, so it is cancelled when the
        // activity's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(systemLoginHostActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyResultHandler(result, systemLoginHostActivity, null));
    }

    /**
     * Stores the two values as `E` and `F` and derives `D` as `E` scaled by how far the view `f`
     * is shown. With `G` equal to 0, height 100 and translationY -40, the ratio is (-40+100)/100 =
     * 0.6, so E=200 gives D=120. With `G` equal to 50 it is (50+40)/50 = 1.8 instead.
     */
    public void b(int primaryValue, int secondaryValue) {
        miuix.appcompat.internal.app.widget.k_2 container = (miuix.appcompat.internal.app.widget.k_2) this.target;
        container.E = primaryValue;
        container.F = secondaryValue;
        float height = container.f.getHeight();
        float visibleFraction = (container.f.getTranslationY() + height) / container.f.getHeight();
        float savedOffset = container.G;
        float ratio = savedOffset != 0.0f ? (savedOffset - container.f.getTranslationY()) / container.G : visibleFraction;
        // A zero height makes the divisions above produce NaN or infinity, so the ratio is forced
        // to 1 and `D` equals `E`.
        if (container.f.getHeight() == 0) {
            ratio = 1.0f;
        }
        container.D = (int) (container.E * ratio);
    }

    public void c() {
        ActionBarContextView.p((ActionBarContextView) this.target);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Object obj = this.target;
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                // Type mask 2 is `WindowInsetsCompat.Type.navigationBars()`. Only the bottom
                // padding is replaced, and the insets are returned unconsumed.
                Insets insets = windowInsetsCompat.getInsets(2);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                PrivacyBinding binding = ((GamePrivacyActivity) obj).binding;
                if (binding != null) {
                    View root = binding.root;
                    root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), insets.bottom);
                    return windowInsetsCompat;
                }
                // Reached when `binding` has not been set yet; the Kotlin intrinsic throws, and
                // the `throw null` is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Every kind other than 3 delegates to `AdaptUtil.a` with the target as an
                // Activity.
                return AdaptUtil.a((Activity) obj, view, windowInsetsCompat);
        }
    }

    @Override // com.xiaomi.passport.accountmanager.XiaomiAccountManagerCallback
    public void run(XiaomiAccountManagerFuture future) {
        AccountRepository accountRepository = (AccountRepository) this.target;
        try {
            // `get()` can block until the result is ready. Any exception it throws is logged and
            // swallowed, leaving `mid` unchanged.
            XmAccountVisibility xmAccountVisibility = future != null ? (XmAccountVisibility) future.get() : null;
            if ((xmAccountVisibility != null ? xmAccountVisibility.account : null) == null) {
                Log.i("AccountRepository", "No system account logged in");
                // With no account, the stored `mid` is cleared; a present account leaves it as it
                // was.
                accountRepository.setMid(null);
            } else {
                Log.i("AccountRepository", "System account logged in");
            }
        } catch (Exception e) {
            Log.e("AccountRepository", "Make account visibility failure", e);
        }
    }
}
