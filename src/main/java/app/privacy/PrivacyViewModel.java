/*
 * View model that handles two intents and exposes a Boolean state flow, starting at false, through
 * a read-only view. ShowPolicyAction launches PrivacyDataCoroutine on the view-model scope,
 * CloseAction is accepted without action here, and any other intent throws
 * NoWhenBranchMatchedException. The constructor rejects null repositories.
 */
package app.privacy;

import kotlin.NoWhenBranchMatchedException;

import app.account.AccountRepository;
import app.account.SettingsRefresher;
import app.state.FlowViewModel;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyViewModel extends FlowViewModel {
    public final AccountRepository accountRepository;
    public final SettingsRefresher privacyRepository;
    /**
     * Mutable source of the state; stateFlowReader wraps it with asStateFlow, so holders of the
     * reader cannot set values through it.
     */
    public final MutableStateFlow stateFlow2;
    public final StateFlow stateFlowReader;

    public PrivacyViewModel(SettingsRefresher settingsRefresher, AccountRepository accountRepository2) {
        Intrinsics.checkNotNullParameter(settingsRefresher, "userPrivacyRepository");
        Intrinsics.checkNotNullParameter(accountRepository2, "accountRepository");
        this.privacyRepository = settingsRefresher;
        this.accountRepository = accountRepository2;
        this.stateFlow2 = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.stateFlowReader = FlowKt.asStateFlow(this.stateFlow2);
    }

    @Override
    public final void onEmit(Object obj) {
        PrivacyIntent intent = (PrivacyIntent) obj;
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Every intent is logged through its toString before dispatch, including intents that then
        // throw.
        Log.d("PrivacyViewModel", "Intent: " + intent);
        if (intent.equals(ShowPolicyAction.INSTANCE)) {
            // The coroutine is cancelled when the view model is cleared, and onEmit returns
            // without waiting for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyDataCoroutine(this, null));
        } else if (!intent.equals(CloseAction.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
    }
}
