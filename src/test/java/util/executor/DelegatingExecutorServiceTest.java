/*
 * Checks that DelegatingExecutorService hands tasks to a one-thread ThreadPoolExecutor in the
 * order given and that shutdown lets queued work finish. Two SafeFutureTask objects wrap a
 * ThrowingCallable: one is executed, while the other is only finished by set.
 */
package util.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.futures.SafeFutureTask;
import app.futures.ThrowingCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DelegatingExecutorServiceTest {
    @Test
    public void tasksRunInSubmissionOrderAndAFailedFutureGivesNull() throws Exception {
        DelegatingExecutorService executor = new DelegatingExecutorService(
                new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()));
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        SafeFutureTask failing = new SafeFutureTask(new ThrowingCallable());
        SafeFutureTask completed = new SafeFutureTask(new ThrowingCallable());
        for (int i = 0; i < 5; i++) {
            int n = i;
            executor.execute(() -> order.add(n));
        }
        executor.execute(failing);
        // This task is never executed; set alone is what makes its get return "done".
        completed.set("done");
        executor.shutdown();

        // After shutdown, awaitTermination returns true only if every queued task has ended within
        // 5 seconds.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1, 2, 3, 4), order);
        // Once executed, this task's get returns null rather than throwing.
        assertNull(failing.get());
        assertEquals("done", completed.get());
    }
}
