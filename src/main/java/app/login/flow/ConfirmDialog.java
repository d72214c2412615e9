package app.login.flow;

import android.app.Activity;

import com.xiaomi.bsgamecenter.R;

import kotlin.jvm.functions.Function0;

import miuix.appcompat.app.k_2;
import miuix.appcompat.app.p_2;

/**
 * The confirmation dialog LoginFlow shows for RequireConfirm: confirm runs onConfirm, closing the
 * dialog any other way runs onDismiss.
 */
public final class ConfirmDialog {
    public final p_2 dialog;

    public ConfirmDialog(Activity activity, Function0 onConfirm, Function0 onDismiss) {
        this.dialog = new k_2(activity)
                .m(R.string.login_confirm_title)
                .i(R.string.login_confirm_ok, (d, which) -> onConfirm.invoke())
                .j(d -> onDismiss.invoke())
                .a();
    }
}
