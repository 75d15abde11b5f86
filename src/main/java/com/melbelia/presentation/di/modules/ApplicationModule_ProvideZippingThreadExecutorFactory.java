/*
 * Supplies the ThreadExecutor type by passing a ZippingJobExecutor from its provider to the
 * module's provideZippingThreadExecutor, rejecting a null result. A static proxy offers the same
 * call for an executor the caller already holds.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.executor.ZippingJobExecutor;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideZippingThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  /**
   * Typed as ZippingJobExecutor, so only that executor can back the ThreadExecutor returned here.
   */
  private final Provider<ZippingJobExecutor> jobExecutorProvider;

  public ApplicationModule_ProvideZippingThreadExecutorFactory(ApplicationModule module,
      Provider<ZippingJobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideZippingThreadExecutor(jobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadExecutor> create(ApplicationModule module,
      Provider<ZippingJobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvideZippingThreadExecutorFactory(module, jobExecutorProvider);
  }

  /**
   * Skips the provider and the null check.
   */
  public static ThreadExecutor proxyProvideZippingThreadExecutor(ApplicationModule instance,
      ZippingJobExecutor zippingJobExecutor) {
    return instance.provideZippingThreadExecutor(zippingJobExecutor);
  }
}
