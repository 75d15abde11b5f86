/*
 * Implements MainThread by posting runnables to a Handler bound to the main looper, so code on any
 * thread can queue work onto the Android UI thread; post returns without waiting.
 */
package com.melbelia.presentation.common;

import android.os.Handler;
import android.os.Looper;

import com.melbelia.domain.executor.MainThread;

import javax.inject.Inject;

public class UIThread implements MainThread {

    private final Handler handler;

    @Inject public UIThread() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
