/*
 * Flow collector that reacts to library events for a LibraryViewModel, with kind choosing the
 * handler. Kind 0 takes a DownloadStatus and launches a DownloadStatusCoroutine for it on the view
 * model's scope. Any other kind takes a package name and looks it up in the game repository. A
 * side-loaded game is dropped from gameListState; a game of any other type has its entry rewritten
 * through updateGameItem. Both paths return Unit without suspending.
 */
package app.library;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import app.account.DownloadStatus;
import app.daemon.FunctionSwitch;
import app.game.Game;
import app.game.GameType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GameEventCollector implements FlowCollector {
    public final int kind;
    public final LibraryViewModel viewModel;

    public GameEventCollector(LibraryViewModel libraryViewModel, int kind) {
        this.kind = kind;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    DownloadStatus status = (DownloadStatus) obj;
                    LibraryViewModel viewModel = this.viewModel;
                    // A null status is ignored, so no coroutine is launched for it.
                    if (status != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadStatusCoroutine(status, viewModel, null));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String packageName = (String) obj;
                    LibraryViewModel viewModel = this.viewModel;
                    Game game = viewModel.gameRepository.findGameByPackage(packageName);
                    // A package name the repository does not know leaves the list unchanged.
                    if (game != null) {
                        GameType sideLoad = GameType.SIDE_LOAD_GAME;
                        GameType type = game.type;
                        MutableStateFlow gameListState = viewModel.gameListState;
                        if (type == sideLoad) {
                            // Remove the game from the list, retrying until the state update succeeds.
                            Object current;
                            ArrayList remaining;
                            // When compareAndSet reports failure, the loop reads the current list
                            // again and filters it again. Every entry with this package name is
                            // dropped, not only the first one.
                            do {
                                current = gameListState.getValue();
                                Iterable games = (List) current;
                                remaining = new ArrayList<>();
                                for (Object item : games) {
                                    // areEqual tolerates nulls, so an entry with a null package
                                    // name is kept rather than throwing.
                                    if (!Intrinsics.areEqual(((LibraryGame) item).packageName, packageName)) {
                                        remaining.add(item);
                                    }
                                }
                            } while (!gameListState.compareAndSet(current, remaining));
                            // If currentPage falls out of range after the removal, it moves to the
                            // last index; for example size 3 with page 3 gives page 2, and an
                            // empty list gives -1.
                            int size = ((Collection) gameListState.getValue()).size();
                            int selectedIndex = viewModel.currentPage;
                            if (selectedIndex < 0 || selectedIndex >= size) {
                                viewModel.currentPage = CollectionsKt.getLastIndex((List) gameListState.getValue());
                            }
                        } else {
                            // Games of other types keep their entry, which updateGameItem changes
                            // with FunctionSwitch(6).
                            LibraryViewModel.updateGameItem(gameListState, packageName, new FunctionSwitch(6));
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
