/*
 * One click listener class is shared by several screens: the int given at construction picks what
 * a click does, and target and data carry the objects that action needs. Type 0 forwards to a tab
 * view helper, 1 opens a game's privacy page from the detail screen, and 2 opens a developer app's
 * link. Any other value submits a real-name form to its callback.
 */
package app.listeners;

import about.DevelopApp;
import about.DevelopAppViewHolder;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import app.common.MultiStateHolder;
import guide.GuideController;
import app.realname.NameSettingCallback;
import app.widget.stack.TitleBarHelper;
import app.widget.stack.WindowTransparency;

import com.xiaomi.bsgamecenter.ui.detail.DetailActivity;
import com.xiaomi.bsgamecenter.ui.gameprivacy.GamePrivacyActivity;

import miuix.androidbasewidget.widget.StateEditText;
import miuix.miuixbasewidget.widget.FilterSortView2$TabView;

import app.game.Company;
import app.game.Game;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int type;

    public ActionClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    /**
     * The meaning of {@code target} and {@code data} depends on {@code type}.
     */
    @Override
    public final void onClick(View view) {

        Object target = this.target;
        Object data = this.data;
        switch (type) {

            case 0: // TabView
                // The tab view, the wrapped listener held in data and the clicked view are passed
                // to the tab's static helper unchanged.
                FilterSortView2$TabView.a((FilterSortView2$TabView) target, (View.OnClickListener) data, view);
                break;

            case 1: { // DetailActivity
                DetailActivity activity = (DetailActivity) target;
                // The title bar is set up on every click, whether or not a privacy page is opened
                // afterwards.
                TitleBarHelper.setup(
                        activity,
                        activity.getString(2131886315),
                        WindowTransparency.NOT_TRANSPARENT,
                        8
                );

                Company company =
                        ((Game) data).company;

                // With no company on the game nothing is launched, but the PrivacyPolicy event
                // below is still reported.
                if (company != null) {
                    Intent intent = new Intent(activity, GamePrivacyActivity.class);
                    intent.putExtra("company", company);
                    intent.addFlags(32768);
                    com.bumptech.glide.ActivityHelpers.launchActivity(activity, intent);
                }

                com.bumptech.glide.ActivityHelpers.reportEvent(activity, "PrivacyPolicy");
                break;
            }

            case 2: { // DevelopAppViewHolder
                // An implicit VIEW intent carrying the app's url lets the system choose the
                // handler; the holder's root view supplies the context used to start it.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(((DevelopApp) data).url));
                ((LinearLayout) ((DevelopAppViewHolder) target).binding.root).getContext().startActivity(intent);
                break;
            }

            // Reached for every type other than 0, 1 and 2, so target must be the form holder and
            // data the callback holder, or the casts throw.
            default: { // name setting form
                MultiStateHolder form = (MultiStateHolder) target;
                Editable realNameText = ((StateEditText) form.fourth).getText();
                // The real name is read from the form's fourth slot and the ID number from its
                // third. Any null text stops the submission silently; only when both yield strings
                // are the name callback and then the guide click fired, in that order.
                if (realNameText != null) {
                    String realName = realNameText.toString();
                    if (realName != null) {
                        Editable idNumberText = ((StateEditText) form.third).getText();
                        if (idNumberText != null) {
                            String idNumber = idNumberText.toString();
                            if (idNumber != null) {
                                MultiStateHolder callbacks = (MultiStateHolder) data;
                                ((NameSettingCallback) callbacks.first).invoke(realName, idNumber);
                                ((GuideController) callbacks.fourth).click("NameSettingResult_0");
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
