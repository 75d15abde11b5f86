package com.melbelia.presentation.di.modules;

import com.melbelia.data.executor.JobExecutor;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  private final Provider<JobExecutor> jobExecutorProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module,
      Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return Preconditions.checkNotNull(module.provideThreadExecutor(jobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadExecutor> create(ApplicationModule module,
      Provider<JobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor proxyProvideThreadExecutor(ApplicationModule instance,
      JobExecutor jobExecutor) {
    return instance.provideThreadExecutor(jobExecutor);
  }
}
