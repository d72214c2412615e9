/*
 * Turns an InitResult from the login step into the next UI action for a host activity: starting
 * another activity, showing a toast, or showing a ConfirmDialog. Each launch is followed by a
 * matching marker posted through EventBusKt.post. The dialog field is state shared with
 * DialogCallback, which later dismisses or clears it. Lifecycle queries are forwarded to the host
 * activity.
 */
package app.login.flow;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.account.EmptyResult;
import app.account.ErrorMessage;
import app.account.InitResult;
import app.account.NullResult;
import app.account.RequireConfirm;
import app.account.RequireSystemLogin;
import app.account.RequireSystemVerification;
import app.account.SuccessMarker;
import app.daemon.EventBusKt;
import app.login.flow2.LoginHostActivityBase;

import com.xiaomi.bsgamecenter.ui.login.LoginActivity;
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity;
import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity;

import com.bumptech.glide.ActivityHelpers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class LoginFlow implements LifecycleOwner {
    public final LoginHostActivityBase activity;
    /**
     * This field is set only after a dialog is shown; DialogCallback reads it to dismiss the
     * dialog and resets it to null.
     */
    public ConfirmDialog dialog;

    public LoginFlow(LoginHostActivityBase activity) {
        this.activity = activity;
    }

    /** Routes the login result; returns true when another screen was launched. */
    public final boolean handleResult(InitResult result, Function0 onResume) {
        Intrinsics.checkNotNullParameter(result, "result");
        boolean handled = true;
        // Each launching branch calls startActivity first and posts its marker after, so the event
        // follows the launch.
        if (result instanceof RequireSystemLogin) {
            this.activity.startActivity(new Intent(this.activity, SystemLoginHostActivity.class));
            EventBusKt.post(this.activity, GotoSystemLogin.INSTANCE);
        }  else if(result.equals(EmptyResult.INSTANCE)) {
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
            EventBusKt.post(this.activity, GotoSystemConfirm.INSTANCE);
        } else if(result instanceof RequireSystemVerification) {
            Intent intent2 = new Intent(this.activity, (Class<?>) SystemLoginHostActivity.class);
            Intent extra = ((RequireSystemVerification) result).verifyIntent;
            if (extra != null) {
                // The extra is added only when the result carries a verify intent.
                intent2.putExtra("verify_intent", extra);
            }
            this.activity.startActivity(intent2);
            EventBusKt.post(this.activity, new GotoSystemVerify(extra));
        } else if (result.equals(ErrorMessage.INSTANCE)) {
            ActivityHelpers.showToast(this.activity, 2131886386);
            // Results that only show a toast return false because no new screen was started.
            handled = false;
        } else if(result.equals(NullResult.INSTANCE)) {
            ActivityHelpers.showToast(this.activity, 2131886603);
            handled = false;
        } else if(result.equals(SuccessMarker.INSTANCE)) {
            this.activity.startActivity(new Intent(this.activity, RealNameRegisterActivity.class));
            EventBusKt.post(this.activity, GotoRealName.INSTANCE);
        } else if(result.equals(RequireConfirm.INSTANCE)) {
            // The caller's callback runs before AllDone is posted and before the dialog is built
            // and shown.
            onResume.invoke();
            EventBusKt.post(this, AllDone.INSTANCE);
            ConfirmDialog u0 = new ConfirmDialog(this.activity, new DialogCallback(this, 2), new DialogCallback(this, 3));
            u0.dialog.show();
            // The dialog is stored after show() so that DialogCallback codes 2 and 3 can find it
            // and then dismiss or clear it.
            this.dialog = u0;
            handled = false;
        } else{
            // Any other InitResult value reaches no branch and throws.
            throw new NoWhenBranchMatchedException();
        }
        return handled;
    }

    public final void showConfirmDialog() {
        EventBusKt.post(this, AllDone.INSTANCE);
        // Codes 0 and 1 behave the same in DialogCallback as the codes 2 and 3 that handleResult
        // uses: one dismisses the dialog and finishes the activity, the other clears this.dialog.
        ConfirmDialog u0 = new ConfirmDialog(this.activity, new DialogCallback(this, 0), new DialogCallback(this, 1));
        u0.dialog.show();
        this.dialog = u0;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.activity.getLifecycle();
    }
}
