package app.realname;

import app.common.MultiStateHolder;

import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The name-setting dialog's submit: invoke(realName, idNumber) turns the dialog to loading and
 * hands both to the view model, whose result turns it back (or closes it).
 */
public final class NameSettingCallback implements Function2 {
    public final RealNameRegisterActivity activity;

    public NameSettingCallback(RealNameRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object realName, Object idNumber) {
        MultiStateHolder dialog = this.activity.guideDialog;
        if (dialog != null) {
            dialog.setLoading(true);
        }
        ((RealNameViewModel) this.activity.viewModel.getValue()).submit((String) realName, (String) idNumber);
        return Unit.INSTANCE;
    }
}
