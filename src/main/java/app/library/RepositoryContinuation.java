/*
 * Holds the saved locals of LibraryViewModel.refreshGameList while it is suspended, such as an
 * iterator, the current game, a destination collection and several counters. It resumes that
 * function by calling refreshGameList again with itself as the continuation.
 */
package app.library;

import app.data.GameInfo;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public LibraryViewModel viewModel;
    public Object item;
    public Iterator iterator;
    public GameInfo game;
    public String name;
    public Collection destination;
    public int index;
    public int total;
    public int position;
    public int count;
    public int size;
    public Object result;
    public int label;
    /**
     * The view model whose refreshGameList this continuation resumes; it is fixed at construction.
     */
    public final LibraryViewModel outer;

    public RepositoryContinuation(LibraryViewModel libraryViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = libraryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is stored before re-entry so refreshGameList can read it from this
        // object.
        this.result = result;
        // Marks the continuation as resumed before re-entering the state machine.
        label |= Integer.MIN_VALUE;
        return LibraryViewModel.refreshGameList(this.outer, this);
    }
}
