/*
 * Extends Thread so one class provides three fixed behaviors, selected by which constructor
 * created it. The watchdog behavior shares TimeoutNode.lock and TimeoutNode.head with other code.
 * It takes a node while holding the lock and acts on that node only after releasing the lock.
 */
package util.executor;

import app.util2.CommonUtils;

import java.util.concurrent.locks.ReentrantLock;

import timeout.TimeoutNode;

public final class PriorityThread extends Thread {
   // 0: background-priority worker, 1: timeout watchdog loop, 2: throws on run.
   public final int mode;

   /**
    * Wraps a Runnable, which super.run executes after the priority change.
    */
   public PriorityThread(Runnable r) {
      super(r);
      this.mode = 0;
   }

   /**
    * Only the name is given; the watchdog loop needs no Runnable.
    */
   public PriorityThread(String name) {
      super(name);
      this.mode = 1;
   }

   public PriorityThread() {
      super();
      this.mode = 2;
   }

   @Override
   public final void run() {
       switch(this.mode) {
           case 0:
               // Process.setThreadPriority applies to the calling thread, so priority value 9 must
               // be set here inside the new thread, before the wrapped Runnable runs.
               android.os.Process.setThreadPriority(9);
               super.run();
               return;
           case 1:
               // An InterruptedException is swallowed and the loop restarts, so interruption does
               // not stop the watchdog; it exits only through the head check.
               while(true) {
                   try {
                       while(true) {
                           ReentrantLock lock = TimeoutNode.lock;
                           lock.lock();
                           TimeoutNode node;
                           try {
                               node = CommonUtils.awaitFreeNode();
                               // Reaching the head means nothing is left to watch.
                               if (node == TimeoutNode.head) {
                                   // Head is cleared while the lock is still held, so other
                                   // holders of the lock see null before this thread ends.
                                   TimeoutNode.head = null;
                                   return;
                               }
                           } finally {
                               lock.unlock();
                           }

                           // A null node is skipped and the loop waits again. timedOut runs
                           // outside the lock, so its work never holds up other users of
                           // TimeoutNode.lock.
                           if (node != null) {
                               node.timedOut();
                           }
                       }
                   } catch (InterruptedException ignored) {
                   }
               }
           default:
               throw new RuntimeException("test java exception");
       }
   }
}
