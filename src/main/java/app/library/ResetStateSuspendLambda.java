/*
 * Coroutine body that sets the view model's refreshingState to false, marking a refresh as
 * finished. invoke builds a fresh instance through create for the given scope and continuation,
 * then runs it at once with Unit as the resume value.
 */
package app.library;

import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateSuspendLambda extends SuspendLambda implements Function2 {
    public final LibraryViewModel viewModel;

    public ResetStateSuspendLambda(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance bound to the same view model, so the lambda can be
        // started more than once.
        return new ResetStateSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If throwOnFailure throws, the method exits before the reset below, leaving
        // refreshingState unchanged.
        CommonUtils.throwOnFailure(obj);
        // Writes false even when the state is already false, so running this twice has no further
        // effect.
        this.viewModel.refreshingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
