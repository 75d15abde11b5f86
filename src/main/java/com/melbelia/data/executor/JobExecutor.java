package com.melbelia.data.executor;

import android.util.Log;

import com.melbelia.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The LinkedBlockingQueue has no capacity bound, so execute never rejects a task for lack of room;
 * tasks that find no free thread wait in the queue.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    private static final String TAG = JobExecutor.class.getSimpleName();

    private static final int INITIAL_POOL_SIZE = 6;
    private static final int MAX_POOL_SIZE = 10;
    // Sets the amount of time an idle thread will wait for a task before terminating
    private static final int KEEP_ALIVE_TIME = 30;
    // Sets the Time Unit to seconds
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public JobExecutor() {
        // Initializing the thread pool executor.
        //
        // Thread pool executor features :
        //
        // Initial pool size: 6
        // Max pool size: 10
        // Time unit used for keep-alive time: seconds
        this.threadPoolExecutor = new ThreadPoolExecutor(INITIAL_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT, new LinkedBlockingQueue<Runnable>());
    }

    @Override public void execute(Runnable runnable) {
        Log.d(TAG, "Adding job. Currently running: " + threadPoolExecutor.getActiveCount());
        // A null runnable is rejected here with IllegalArgumentException rather than inside
        // ThreadPoolExecutor, which would throw NullPointerException.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        this.threadPoolExecutor.execute(runnable);
    }
}
