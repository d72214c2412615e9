package app.realname;

import android.view.View;

import app.common.MultiStateHolder;
import app.di.AppProviderFactory;

import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity;

import guide.GuideController;

import miuix.appcompat.app.p_2;

/**
 * The real-name page's two buttons: kind 0 opens the name-setting dialog again, any other kind
 * leaves the page.
 */
public final class RealNameClickListener implements View.OnClickListener {
    public final RealNameRegisterActivity activity;
    public final int kind;

    public RealNameClickListener(RealNameRegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RealNameRegisterActivity activity = this.activity;
        if (this.kind == 0) {
            // Built as in onCreate; dismissing the dialog clears guideDialog (AppProviderFactory
            // kind 11).
            MultiStateHolder dialog = new MultiStateHolder(activity, new NameSettingCallback(activity), new AppProviderFactory(activity, 11));
            activity.guideDialog = dialog;
            ((p_2) dialog.second).show();
            ((GuideController) dialog.fourth).start();
            return;
        }
        activity.finish();
    }
}
