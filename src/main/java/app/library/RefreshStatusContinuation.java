/*
 * Holds the suspended state of LibraryViewModel.refreshItemStatus in its fields. On resumption it
 * stores the result, sets label's sign bit and re-enters that method with null arguments and
 * itself as the continuation.
 */
package app.library;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshStatusContinuation extends ContinuationImpl {
   public String name;
   public Object result;
   public g3.x_2 sourceFile;
   public int label;
   public final LibraryViewModel owner;

   public RefreshStatusContinuation(LibraryViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.refreshItemStatus(null, null, this);
   }
}
