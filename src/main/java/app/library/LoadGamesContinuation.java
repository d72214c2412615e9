/*
 * Continuation for LibraryViewModel.checkPlayTimeLimit. On resume it keeps the result, sets the
 * sign bit of label, and calls checkPlayTimeLimit again with the same owner and this continuation.
 */
package app.library;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadGamesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LibraryViewModel owner;

    public LoadGamesContinuation(LibraryViewModel libraryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = libraryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LibraryViewModel.checkPlayTimeLimit(this.owner, this);
    }
}
