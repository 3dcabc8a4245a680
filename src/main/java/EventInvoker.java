/*
 * Runs one unit of UI-related work chosen by the constructor used. A form invoker either makes the
 * form current or, given a painter, polls Display.lock every 40 ms until the dialog is disposed
 * and then sets the painter on its style. A task invoker runs by mode. A mode 2 invoker wraps a
 * mode 0 one and polls its isDone every 10 ms, while mode 0 sets done and notifies Display.lock.
 * The static enqueue feeds a shared queue drained by at most three mode 4 worker threads.
 */
import java.util.Vector;

/**
 * 在事件线程上执行任务的包装类。
 * 可以显示表单、等待对话框关闭后设置背景绘制器，或按模式执行任务。
 * 模式 4 的线程会一直从队列中取出任务执行。
 **/

final class EventInvoker implements Runnable {

    /** 执行模式: 0 执行并唤醒等待者; 1 执行并捕获异常; 2 等待完成; 3 运行主事件循环; 4 处理队列中的任务. */
    private int mode;

    /** 要执行的任务. */
    private Runnable task = null;

    /** 任务抛出的异常. */
    private RuntimeException taskException;

    /** 任务是否已完成. */
    private boolean done = false;

    /** 要显示的表单. */
    private Form screen;

    /** 对话框关闭后设置到表单上的背景绘制器. */
    private Painter painter;

    /** 显示表单时传给 setCurrent 的标志. */
    private boolean repaint;

    /**
     * With a null painter, run() only makes the form current. With a painter, the form must be a
     * Dialog.
     */
    public EventInvoker(Form screen, Painter painter,
            boolean repaint) {
        this.screen = screen;
        this.painter = painter;
        this.repaint = repaint;
    }

    /**
     * Mode values outside 0 to 4 fall to the default case and only mark the invoker done.
     */
    public EventInvoker(Runnable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    /**
     * Non-null only after a mode 1 task threw a RuntimeException.
     */
    public final RuntimeException getException() {
        return taskException;
    }

    public final boolean isDone() {
        return done;
    }

    public final void run() {
        if (screen != null) {
            if (painter == null) {
                Display.getInstance().setCurrent(screen, repaint);
                return;
            } else {
                Dialog form = (Dialog) screen;
                while (!form.isDisposed()) {
                    try {
                        synchronized (Display.lock) {
                            // The 40 ms timeout means disposal is re-checked even if no one
                            // notifies the lock.
                            Display.lock.wait(40);
                        }
                    } catch (InterruptedException ignored) {
                    }

                }
                screen.getStyle().setPainter(painter);
            }
        } else {
            switch (mode) {
                case 0:
                    // If the task throws, the exception propagates before done is set or the lock
                    // is notified.
                    task.run();
                    done = true;
                    synchronized (Display.lock) {
                        Display.lock.notify();
                    }
                    break;
                case 1:
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        taskException = e;
                    }
                    break;
                case 2:
                    // task must itself be an EventInvoker here, or the cast throws
                    // ClassCastException.
                    while (!((EventInvoker) task).isDone()) {
                        synchronized (Display.lock) {
                            try {
                                Display.lock.wait(10);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    break;
                case 3:
                    Display.getInstance().mainEDTLoop();
                    break;
                case 4:

                    while (true) {
                        Runnable runnable = null;
                        synchronized (lock) {
                            if (pendingTasks.size() > 0) {
                                runnable = (Runnable) pendingTasks.elementAt(0);
                                pendingTasks.removeElementAt(0);
                            } else {
                                try {
                                    // idleCount is raised only while a worker waits, which is how
                                    // enqueue tells whether a waiting thread can take a new task.
                                    idleCount++;
                                    lock.wait();
                                    idleCount--;
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        if (runnable != null) {
                            // Runs outside the lock, so a long task does not hold up other workers
                            // or enqueue.
                            runnable.run();
                        }
                    }
                default:
                    break;
            }
        }
        // Reached after modes 0 to 3, the default case and the painter path. The painter-less form
        // path returns earlier, so isDone stays false for it, and a mode 4 worker never gets here.
        done = true;
    }

    /** 任务队列的锁. */
    private static final Object lock = new Object();

    /** 等待执行的任务. */
    private static Vector pendingTasks = new Vector();

    /** 已创建的队列线程数量. */
    private static int threadCount = 0;

    /** 最大的线程数量,最多为3个. */
    private static int maxThreads = 3;

    /** 当前正在等待任务的线程个数. */
    private static int idleCount = 0;

    /**
     * Adds a task to the queue, starting a new worker thread when none is
     * waiting and the thread limit is not reached.
     *
     * @param runnable Runnable which is to be run.
     */
    static void enqueue(Runnable runnable) {
        // Example: with no idle worker and two threads made, a third starts; once three exist, new
        // tasks only wait in the queue. notify then wakes one waiting worker.
        if (idleCount == 0 && threadCount < maxThreads) {
            threadCount++;
            Thread thread = new Thread(new EventInvoker(null, 4),
                    "invokeAndBlock" + threadCount);
            thread.start();
        }
        synchronized (lock) {
            pendingTasks.addElement(runnable);
            lock.notify();
        }
    }
}
