package util.executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DefaultThreadFactory implements ThreadFactory {
   public final String poolName;
   public final boolean daemon;
   public final ThreadFactory owner;
   public final UncaughtThrowableStrategy policy;
   public final AtomicInteger threadCounter;

   public DefaultThreadFactory(ThreadFactory owner, String poolName, boolean daemon) {
      // Every factory uses the default throwable policy and has its own thread counter.
      UncaughtThrowableStrategy defaultPolicy = UncaughtThrowableStrategy.DEFAULT;
      AtomicInteger counter = new AtomicInteger();
      this.owner = owner;
      this.poolName = poolName;
      this.policy = defaultPolicy;
      this.daemon = daemon;
      this.threadCounter = counter;
   }

   /**
    * Each thread wraps the runnable in a mode 0 task, so it runs at lowered priority and its
    * errors are logged. Names count from 0: pool "source" gives "glide-source-thread-0", then
    * "glide-source-thread-1".
    */
   public final Thread newThread(Runnable runnable) {
      DispatchTask task = new DispatchTask(0, this, runnable);
      this.owner.getClass();
      // okio's watchdog mode of PriorityThread can't be built on okio's public API, so a plain
      // thread runs the task; the task's own mode 0 does the work.
      Thread thread = new Thread(task);
      thread.setName("glide-" + this.poolName + "-thread-" + this.threadCounter.getAndIncrement());
      return thread;
   }
}
