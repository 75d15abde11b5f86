package com.melbelia.domain.executor;

/**
 * MainThread (UI, Main) abstraction to ease the implementation of Executors within different
 * contexts.
 */
public interface MainThread {
  /**
   * Causes the Runnable r to be added to the message queue.
   * The runnable will be run on the user interface thread.
   *
   * @param runnable
   *  {@link Runnable} to be executed.
   */
  void post(Runnable runnable);
}
