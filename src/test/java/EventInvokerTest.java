/*
 * Tests EventInvoker in three uses: run directly with a task that throws, queued for worker
 * threads, and in mode 2 as a waiter on another invoker.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class EventInvokerTest {
    @Test
    public void keepsTheTasksRuntimeException() {
        IllegalStateException thrown = new IllegalStateException();
        EventInvoker invoker = new EventInvoker(() -> {
            throw thrown;
        }, 1);
        // In mode 1, the task's RuntimeException is stored rather than thrown, and the invoker
        // still reports done.
        invoker.run();
        assertTrue(invoker.isDone());
        assertEquals(thrown, invoker.getException());
    }

    @Test
    public void queuedTasksRunOnWorkersAndWakeTheWaiter() throws Exception {
        Vector threads = new Vector();
        EventInvoker[] tasks = new EventInvoker[5];
        for (int i = 0; i < tasks.length; i++) {
            tasks[i] = new EventInvoker(() -> threads.addElement(Thread.currentThread().getName()), 0);
            EventInvoker.enqueue(tasks[i]);
        }
        for (int i = 0; i < tasks.length; i++) {
            // It waits on Display.lock, re-checking isDone at least every second, so a missed
            // wake-up cannot hang the test.
            synchronized (Display.lock) {
                while (!tasks[i].isDone()) {
                    Display.lock.wait(1000);
                }
            }
        }
        assertEquals(5, threads.size());
        for (int i = 0; i < 5; i++) {
            // Every queued task must run on a thread named invokeAndBlock1, 2 or 3.
            assertTrue(((String) threads.elementAt(i)).matches("invokeAndBlock[123]"));
        }
    }

    @Test
    public void modeTwoWaitsUntilTheGivenTaskIsDone() throws Exception {
        EventInvoker task = new EventInvoker(() -> { }, 0);
        Thread waiter = new Thread(new EventInvoker(task, 2));
        waiter.start();
        waiter.join(300);
        // The waiter is still blocked after 300 ms and must finish within 2 s of task.run().
        assertTrue(waiter.isAlive());
        task.run();
        waiter.join(2000);
        assertFalse(waiter.isAlive());
    }
}
