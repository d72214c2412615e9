package app.privacy;

import errors.UnsupportedIntentError;

import app.account.AccountRepository;
import app.account.SettingsRefresher;
import app.state.FlowViewModel;

import android.util.Log;

import androidx.lifecycle.W_2;

import coroutines.ChannelHelper;

import flows.FlowUtils;
import flows.MutableStateFlow;
import flows.StateFlow;

import runtime.Intrinsics;

public final class PrivacyViewModel extends FlowViewModel {
    public final AccountRepository accountRepository;
    public final SettingsRefresher privacyRepository;
    public final MutableStateFlow stateFlow2;
    public final StateFlow stateFlowReader;

    public PrivacyViewModel(SettingsRefresher settingsRefresher, AccountRepository accountRepository2) {
        Intrinsics.checkParameter(settingsRefresher, "userPrivacyRepository");
        Intrinsics.checkParameter(accountRepository2, "accountRepository");
        this.privacyRepository = settingsRefresher;
        this.accountRepository = accountRepository2;
        // Starts false; stateFlowReader wraps this same flow, so it sees every change.
        this.stateFlow2 = FlowUtils.stateOf(Boolean.FALSE);
        this.stateFlowReader = new StateFlow(this.stateFlow2);
    }

    @Override
    public final void onEmit(Object obj) {
        PrivacyIntent intent = (PrivacyIntent) obj;
        Intrinsics.checkParameter(intent, "intent");
        Log.d("PrivacyViewModel", "Intent: " + intent);
        // ShowPolicyAction starts PrivacyDataCoroutine in the view model scope, CloseAction does
        // nothing, and any other intent throws.
        if (intent.equals(ShowPolicyAction.INSTANCE)) {
            ChannelHelper.launch(W_2.d(this), null, 0, new PrivacyDataCoroutine(this, null), 3);
        } else if (!intent.equals(CloseAction.INSTANCE)) {
            throw new UnsupportedIntentError();
        }
    }
}
