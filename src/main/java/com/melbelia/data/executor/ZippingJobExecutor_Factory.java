/*
 * Dagger factory: create() always returns one shared instance, while each get() builds a new
 * ZippingJobExecutor with its own thread pool.
 */
package com.melbelia.data.executor;

import dagger.internal.Factory;

public final class ZippingJobExecutor_Factory implements Factory<ZippingJobExecutor> {
  private static final ZippingJobExecutor_Factory INSTANCE = new ZippingJobExecutor_Factory();

  @Override
  public ZippingJobExecutor get() {
    return new ZippingJobExecutor();
  }

  public static Factory<ZippingJobExecutor> create() {
    return INSTANCE;
  }
}
