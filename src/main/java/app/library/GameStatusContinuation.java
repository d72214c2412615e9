/*
 * Holds the suspended state of LibraryViewModel.getGameStatus in its fields (a game, a label and a
 * flag). On resumption it stores the result, sets label's sign bit and re-enters getGameStatus
 * with null and false in place of the game and flag, passing itself as the continuation.
 */
package app.library;

import app.data.Game;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GameStatusContinuation extends ContinuationImpl {
   public Game game;
   public int label;
   public final LibraryViewModel owner;
   public boolean resumedFlag;
   public Object result;

   public GameStatusContinuation(LibraryViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.getGameStatus((Game)null, false, (Continuation)this);
   }
}
