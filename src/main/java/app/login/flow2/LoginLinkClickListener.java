/*
 * One click listener class serves several controls on LoginActivity, and index chooses the action.
 * Index 0 dispatches Poolable.INSTANCE to the account view model's state flow and reports a result
 * event. Index 1 posts UserInterrupted on the shared event bus, closes the activity and reports a
 * different event. Every other index opens a fixed web page through an ACTION_VIEW intent.
 */
package app.login.flow2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.daemon.EventBusKt;
import app.flow.ImageLoader;
import app.state.FlowViewModel;

import com.bumptech.glide.ActivityHelpers;
import com.xiaomi.bsgamecenter.ui.login.LoginActivity;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LoginLinkClickListener implements View.OnClickListener {
    public final int index;
    public final LoginActivity activity;

    public LoginLinkClickListener(LoginActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                int requestCode = LoginActivity.REQUEST_CODE;
                // The view model must be an AccountViewModel, or the cast throws. Its onEmit
                // accepts only Poolable.INSTANCE and throws NoWhenBranchMatchedException for anything
                // else.
                FlowViewModel viewModel = (AccountViewModel) this.activity.viewModel.getValue();
                Poolable event = Poolable.INSTANCE;
                ImageLoader.dispatchIntent(this.activity, viewModel.stateFlow, event);
                ActivityHelpers.reportEvent(this.activity, "AccountSettingResult_0");
                break;
            }
            case 1: {
                int requestCode = LoginActivity.REQUEST_CODE;
                MutableSharedFlow key = EventBusKt.events;
                // The event is posted before finish, so bus listeners hear of the interruption
                // first. reportEvent can still use the activity afterwards because finish only
                // schedules its teardown.
                EventBusKt.post(this.activity, UserInterrupted.INSTANCE);
                this.activity.finish();
                ActivityHelpers.reportEvent(this.activity, "AccountSettingResult_1");
                break;
            }
            case 2: {
                int requestCode = LoginActivity.REQUEST_CODE;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://static.account.example/html/agreement/user/zh_CN.html"));
                // startActivity throws ActivityNotFoundException when no installed app handles a
                // VIEW intent for this address; the same holds for the other page cases.
                this.activity.startActivity(intent);
                break;
            }
            case 3: {
                int requestCode = LoginActivity.REQUEST_CODE;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://privacy.example/account/zh_CN/"));
                this.activity.startActivity(intent);
                break;
            }
            case 4: {
                int requestCode = LoginActivity.REQUEST_CODE;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://static.game.example/game/newAct/legalRegulations/index.html#/agreement"));
                this.activity.startActivity(intent);
                break;
            }
            // Reached for index 5 and for any other value outside 0 to 4.
            default: {
                int requestCode = LoginActivity.REQUEST_CODE;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://privacy.example/game/zh_CN/"));
                this.activity.startActivity(intent);
                break;
            }
        }
    }
}
