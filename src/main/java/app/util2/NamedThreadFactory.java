/*
 * Makes unstarted threads named "ThreadFactoryBuilder_" + prefix + "_" + a counter that starts at
 * 1; with the prefix "ThreadPool", the first two are ThreadFactoryBuilder_ThreadPool_1 and
 * ThreadFactoryBuilder_ThreadPool_2.
 */
package app.util2;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    private String namePrefix;
    private int threadNumber;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        threadNumber = 1;
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        Thread thread = new Thread(runnable, namePrefix);
        // Replaces the name set at construction; the counter rises by one on each call.
        thread.setName("ThreadFactoryBuilder_" + this.namePrefix + "_" + this.threadNumber++);
        return thread;
    }

}
