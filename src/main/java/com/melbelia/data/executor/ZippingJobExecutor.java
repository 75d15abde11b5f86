package com.melbelia.data.executor;

import android.util.Log;

import com.melbelia.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A separate pool from JobExecutor, so tasks submitted here never wait behind JobExecutor's queue.
 * Its queue is unbounded too, so execute does not reject tasks for lack of room.
 */
@Singleton
public class ZippingJobExecutor implements ThreadExecutor {

    private static final String TAG = ZippingJobExecutor.class.getSimpleName();

    private static final int INITIAL_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    // Sets the amount of time an idle thread will wait for a task before terminating
    private static final int KEEP_ALIVE_TIME = 30;
    // Sets the Time Unit to seconds
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject public ZippingJobExecutor() {
        // Initializing the thread pool executor.
        //
        // Thread pool executor features :
        //
        // Initial pool size: 3
        // Max pool size: 5
        // Time unit used for keep-alive time: seconds
        this.threadPoolExecutor = new ThreadPoolExecutor(INITIAL_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT, new LinkedBlockingQueue<Runnable>());
    }

    @Override public void execute(Runnable runnable) {
        Log.d(TAG, "Adding job. Currently running: " + threadPoolExecutor.getActiveCount());
        // Same null rule as JobExecutor: IllegalArgumentException instead of the
        // NullPointerException ThreadPoolExecutor would throw.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        this.threadPoolExecutor.execute(runnable);
    }
}
