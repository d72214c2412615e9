/*
 * One click listener for four PrivacyActivity buttons, chosen by kind. Kinds 0 and 1 launch
 * PrivacyStateWaiter or PrivacyFinishCoroutine on the activity's lifecycle scope. They then report
 * an event whose name ends in the same digit. launch returns at once, so the report does not wait
 * for the coroutine. Kind 2 opens one fixed web page through a VIEW intent, and every other kind
 * opens a second page.
 */
package app.privacy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.ActivityHelpers;
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PrivacyClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;
    public final int kind;

    public PrivacyClickListener(PrivacyActivity privacyActivity, int i) {
        this.kind = i;
        this.activity = privacyActivity;
    }

    @Override
    public final void onClick(View view) {
        PrivacyActivity privacyActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = PrivacyActivity.DEFAULT_FLAG;
                // Because the coroutine is tied to the lifecycle scope, it is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(privacyActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyStateWaiter(privacyActivity, null));
                ActivityHelpers.reportEvent(privacyActivity, "PrivacySettingResult_0");
                return;
            case 1:
                int i2 = PrivacyActivity.DEFAULT_FLAG;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(privacyActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyFinishCoroutine(privacyActivity, null));
                ActivityHelpers.reportEvent(privacyActivity, "PrivacySettingResult_1");
                return;
            case 2:
                int i3 = PrivacyActivity.DEFAULT_FLAG;
                // The intent names no target app, so the system picks whatever handles a VIEW of
                // that page.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.studio.example/privacy.html"));
                privacyActivity.startActivity(intent);
                return;
            // Any kind below 0 or above 2 lands here.
            default:
                int i4 = PrivacyActivity.DEFAULT_FLAG;
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://www.studio.example/children_privacy.html"));
                privacyActivity.startActivity(intent2);
                return;
        }
    }
}
