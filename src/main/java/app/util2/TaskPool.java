/*
 * Shared pool that runs submitted Runnables on up to 20 threads named through NamedThreadFactory;
 * getInstance creates it on the first call.
 */
package app.util2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskPool {

    /**
     * 此类是个单例类，使用者可以通过向此类传入Runnable 来使自己的线程纳入到线程池中执行。
     */

    private ThreadPoolExecutor executor;

    /**
     * Holds at most 20 waiting tasks; with 20 threads busy and 20 tasks queued, the 41st execute
     * throws RejectedExecutionException under the default policy.
     */
    private BlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(20);

    private ThreadFactory threadFactory;

    private TaskPool() {
        threadFactory = new NamedThreadFactory("ThreadPool");
        // Core and maximum sizes are both 20, so the 200 s keep-alive never ends a thread.
        executor = new ThreadPoolExecutor(20, 20, 200, TimeUnit.SECONDS, queue, threadFactory);
    }

    private static TaskPool instance;

    public static TaskPool getInstance() {
        if (instance == null) {
            instance = new TaskPool();
        }
        return instance;
    }

    /**
     * @param runnable 传入任务，会对线程池进行判断然后让一个线程来执行它
     */
    public void execute(Runnable runnable) {
        // A null task is rejected with an exception before it reaches the executor.
        if (null == runnable) {
            throw new NullPointerException("addTask(Runnable runnable)传入参数为空");
        }

        if (executor != null) {
            executor.execute(runnable);
        }
    }

}
