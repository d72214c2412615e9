/*
 * Coroutine body that passes Boolean.FALSE, with a null first argument, to the library view
 * model's refreshingState through h. create builds a fresh instance bound to the same view model,
 * and invoke runs that instance's invokeSuspend once and returns Unit.
 */
package app.library;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearLoadingCoroutine extends SuspendLambda implements Function2 {
    public final LibraryViewModel viewModel;

    public ClearLoadingCoroutine(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearLoadingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearLoadingCoroutine clearLoadingCoroutine = (ClearLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearLoadingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resumed value is rethrown before refreshingState is touched.
        ResultKt.throwOnFailure(obj);
        g3.L refreshingState = this.viewModel.refreshingState;
        refreshingState.h(null, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
