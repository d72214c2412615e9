/*
 * Coroutine body run for one LibraryGame. It first rewrites that game's entry in the view model's
 * gameListState with FunctionSwitch(12). It then queues an AccountCheckTask, built from the game
 * and its status, on the view model's event queue. create rebuilds the body with the same game and
 * view model, and invoke runs the new instance once and returns Unit.
 */
package app.library;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.daemon.FunctionSwitch;
import widget.ViewDelegate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InstallStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryGame game;
    public final LibraryViewModel viewModel;

    public InstallStatusCoroutine(Continuation continuation, LibraryGame game, LibraryViewModel libraryViewModel) {
        super(2, continuation);
        this.game = game;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstallStatusCoroutine(continuation, this.game, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InstallStatusCoroutine installStatusCoroutine = (InstallStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        installStatusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LibraryGame game = this.game;
        LibraryViewModel libraryViewModel = this.viewModel;
        MutableStateFlow gameListState = libraryViewModel.gameListState;
        FunctionSwitch update = new FunctionSwitch(12);
        // The list is updated before the task is queued. The task still receives game.status from
        // the captured object, not from the rewritten list entry.
        LibraryViewModel.updateGameItem(gameListState, game.packageName, update);
        AccountCheckTask checkTask = new AccountCheckTask(game, libraryViewModel, game.status, (Continuation) null);
        ViewDelegate eventQueue = libraryViewModel.eventQueue;
        ((SendChannel) eventQueue.target).offer(checkTask);
        return Unit.INSTANCE;
    }
}
