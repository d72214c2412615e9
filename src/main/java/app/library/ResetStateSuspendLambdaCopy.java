/*
 * Coroutine body that clears the view model's refreshingState by setting it to false. create binds
 * a new instance to the same view model and continuation, and invoke calls create and then runs
 * invokeSuspend directly with Unit.
 */
package app.library;

import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateSuspendLambdaCopy extends SuspendLambda implements Function2 {
    public final LibraryViewModel viewModel;

    public ResetStateSuspendLambdaCopy(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start keeps each run's continuation separate while sharing the view
        // model.
        return new ResetStateSuspendLambdaCopy(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateSuspendLambdaCopy) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The reset below runs only if this call returns normally for the resume value.
        CommonUtils.throwOnFailure(obj);
        // Setting false is idempotent, so overlapping completions leave the same final state.
        this.viewModel.refreshingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
