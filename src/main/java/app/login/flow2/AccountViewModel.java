/*
 * Keeps the masked account name and a loading flag in state flows, and starts coroutines in the
 * view model scope to fill them. The constructor seeds accountState from AccountRepository and
 * launches DelayedLoginReset when that value is null. onEmit launches LoadSavedAccountPrefs when
 * it receives Poolable.INSTANCE. account and loading are read-only views of the two mutable flows.
 */
package app.login.flow2;

import app.account.AccountRepository;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.state.FlowViewModel;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

public final class AccountViewModel extends FlowViewModel {
    public final StateFlow account;
    public final AccountRepository accountRepository;
    public final StateFlow loading;
    public final MutableStateFlow accountState;
    public final MutableStateFlow loadingState;
    public final String initialAccount;

    public AccountViewModel(AccountRepository accountRepository) {
        super();
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loading = FlowKt.asStateFlow(this.loadingState);
        this.accountState = StateFlowKt.MutableStateFlow(this.accountRepository.getMaskedAccountName());
        this.account = FlowKt.asStateFlow(this.accountState);
        // Only a null name raises loading before the launch; a known name leaves loading false and
        // starts no work.
        if (this.accountState.getValue() == null) {
            this.loadingState.setValue(Boolean.TRUE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedLoginReset(this, null));
        }
        // This reads the repository again rather than accountState, and the field is final, so
        // later updates to the flow never reach it.
        this.initialAccount = this.accountRepository.getMaskedAccountName();
    }

    @Override
    public final void onEmit(Object intent) {
        // The cast runs first, so a non-Poolable intent throws ClassCastException; a null intent
        // passes the cast and checkNotNullParameter rejects it.
        Poolable event = (Poolable) intent;
        Intrinsics.checkNotNullParameter(event, "intent");
        if (!event.equals(Poolable.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        this.loadingState.setValue(Boolean.TRUE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSavedAccountPrefs(this, null));
    }
}
