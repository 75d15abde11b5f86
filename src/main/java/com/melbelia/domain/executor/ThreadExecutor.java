/*
 * Runs a Runnable; interactors pass themselves here to start work.
 */
package com.melbelia.domain.executor;

public interface ThreadExecutor {
  void execute(Runnable runnable);
}
