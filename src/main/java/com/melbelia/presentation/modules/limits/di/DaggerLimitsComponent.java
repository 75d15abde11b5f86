/*
 * Wires the object graph for the limits screen from a LimitsModule and an ApplicationComponent.
 * The builder rejects a build missing either one. initialize then creates providers in dependency
 * order: app-wide objects come from the ApplicationComponent, and the navigator and both
 * interactors come from their factories. The presenter factory combines these with the module's
 * view. Both inject and getInvoiceListPresenter draw from providePresenterProvider. No provider
 * caches its value, so each request builds a new presenter with new interactors.
 */
package com.melbelia.presentation.modules.limits.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.limit.GetConsumptionLimits;
import com.melbelia.domain.interactor.limit.GetConsumptionLimits_Factory;
import com.melbelia.domain.interactor.limit.SetConsumptionLimits;
import com.melbelia.domain.interactor.limit.SetConsumptionLimits_Factory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.limits.LimitsFragment;
import com.melbelia.presentation.modules.limits.LimitsFragment_MembersInjector;
import com.melbelia.presentation.modules.limits.LimitsPresenter;
import com.melbelia.presentation.modules.limits.LimitsView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLimitsComponent implements LimitsComponent {
  /**
   * Providers are held so later factories can pull dependencies lazily on each get.
   */
  private Provider<GetConsumptionLimits> getConsumptionLimitsProvider;

  private Provider<Context> getContextProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private MembersInjector<LimitsFragment> limitsFragmentMembersInjector;

  private Provider<Navigator> navigatorProvider;

  private Provider<LimitsPresenter> providePresenterProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<LimitsView> provideViewProvider;

  private Provider<SetConsumptionLimits> setConsumptionLimitsProvider;

  private DaggerLimitsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider references it is given, so a provider must
   * be assigned before it is passed on, or the factory would hold null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = LimitsModule_ProvideViewFactory.create(builder.limitsModule);

    this.getContextProvider = new ContextProvider(builder.applicationComponent);

    this.navigatorProvider = Navigator_Factory.create(getContextProvider);

    this.provideThreadExecutorProvider =
        new ThreadExecutorProvider(builder.applicationComponent);

    this.getPostExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider =
        new MelbeliaRepositoryProvider(builder.applicationComponent);

    // Both interactors share the same executor, main-thread and repository providers; the no-op
    // members injector means no fields are injected after construction.
    this.getConsumptionLimitsProvider =
        GetConsumptionLimits_Factory.create(
            MembersInjectors.<GetConsumptionLimits>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);

    this.setConsumptionLimitsProvider =
        SetConsumptionLimits_Factory.create(
            MembersInjectors.<SetConsumptionLimits>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);

    // The module is passed in so its providePresenter method does the actual construction.
    this.providePresenterProvider =
        LimitsModule_ProvidePresenterFactory.create(
            builder.limitsModule,
            provideViewProvider,
            navigatorProvider,
            getConsumptionLimitsProvider,
            setConsumptionLimitsProvider);

    this.limitsFragmentMembersInjector =
        LimitsFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(LimitsFragment fragment) {
    // Sets the fragment's injected members, which gets a presenter from providePresenterProvider.
    limitsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LimitsModule limitsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required; build throws IllegalStateException naming the missing one.
     */
    public LimitsComponent build() {
      if (limitsModule == null) {
        throw new IllegalStateException(LimitsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLimitsComponent(this);
    }

    public Builder limitsModule(LimitsModule limitsModule) {
      this.limitsModule = Preconditions.checkNotNull(limitsModule);
      return this;
    }

    /**
     * The module is only null-checked and then discarded; initialize never reads it.
     */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Returns a new presenter on each call, separate from the one injected into the fragment.
   */
  @Override
  public LimitsPresenter getInvoiceListPresenter() {
    return providePresenterProvider.get();
  }

  /**
   * Each nested provider forwards to the ApplicationComponent on every get and throws
   * NullPointerException with the given message if the result is null.
   */
  private static class MelbeliaRepositoryProvider implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    MelbeliaRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MelbeliaRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideMelbeliaRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PostExecutionThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPostExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideThreadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
