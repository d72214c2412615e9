package app.login.flow2;

import app.account.AccountRepository;
import app.error.UnsupportedIntentError;
import app.flow.FlowUtils;
import app.flow.MutableStateFlow;
import app.flow.StateFlow;
import app.scope.ChannelHelper;
import app.state.FlowViewModel;
import app.support.Intrinsics;

import androidx.lifecycle.ViewModelKt;

/**
 * Exposes the masked account name and a loading flag as read-only StateFlows backed by private
 * mutable flows.
 */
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
        this.loadingState = FlowUtils.createStateFlow(Boolean.FALSE);
        this.loading = new StateFlow(this.loadingState);
        this.accountState = FlowUtils.createStateFlow(this.accountRepository.getMaskedAccountName());
        this.account = new StateFlow(this.accountState);
        // DelayedLoginReset is launched only when no masked name is available. It runs in the view
        // model scope, so clearing the model cancels it.
        if (this.accountState.getValue() == null) {
            this.loadingState.compareAndSet(null, Boolean.TRUE);
            ChannelHelper.launch$default(ViewModelKt.getViewModelScope(this), null, 0, new DelayedLoginReset(this, null), 3);
        }
        // Read again from the repository. It keeps the name from construction time and does not
        // follow later changes to accountState.
        this.initialAccount = this.accountRepository.getMaskedAccountName();
    }

    @Override
    public final void onEmit(Object intent) {
        // An intent that is not a Poolable fails this cast with ClassCastException.
        Poolable event = (Poolable) intent;
        Intrinsics.checkNotNullParameter(event, "intent");
        if (!event.equals(Poolable.INSTANCE)) {
            throw new UnsupportedIntentError();
        }
        this.loadingState.compareAndSet(null, Boolean.TRUE);
        // Every accepted intent launches a new LoadSavedAccountPrefs, so repeated taps start
        // several loads.
        ChannelHelper.launch$default(ViewModelKt.getViewModelScope(this), null, 0, new LoadSavedAccountPrefs(this, null), 3);
    }
}
