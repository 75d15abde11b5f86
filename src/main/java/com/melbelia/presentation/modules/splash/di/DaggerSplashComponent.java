/*
 * Assembles the splash screen's object graph: a Builder collects a SplashModule and an
 * ApplicationComponent, and initialize then chains providers so that the view, navigator, two use
 * cases and login status all feed one presenter provider. Services owned by the application
 * component are reached through small adapter providers that call it on every get() and reject a
 * null result. inject passes the presenter provider to the activity's members injector, and
 * getSplashPresenter calls that provider directly. The presenter provider keeps no instance, so
 * each getSplashPresenter call yields a newly built presenter.
 */
package com.melbelia.presentation.modules.splash.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.splash.DoAutologinUseCase_Factory;
import com.melbelia.domain.interactor.splash.GetInitialConfigUseCase;
import com.melbelia.domain.interactor.splash.GetInitialConfigUseCase_Factory;
import com.melbelia.domain.interactor.splash.GetLoginStatus;
import com.melbelia.domain.interactor.splash.GetLoginStatus_Factory;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.splash.SplashActivity;
import com.melbelia.presentation.modules.splash.SplashActivity_MembersInjector;
import com.melbelia.presentation.modules.splash.SplashPresenter;
import com.melbelia.presentation.modules.splash.SplashView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Adapter over ApplicationComponent.getContext, and the only input given to navigatorProvider.
   */
  private Provider<Context> getContextProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<DoAutologinUseCase> doAutologinUseCaseProvider;

  private Provider<GetInitialConfigUseCase> getInitialConfigUseCaseProvider;

  private Provider<PreferenceRepository> getPreferenceRepositoryProvider;

  private Provider<GetLoginStatus> getLoginStatusProvider;

  private Provider<SplashPresenter> providePresenterProvider;

  /**
   * Built last from the presenter provider; inject delegates to it.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<SplashView> provideViewProvider;

  /**
   * Private, so an instance only comes from Builder.build, which has already checked that both
   * required inputs are set.
   */
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory receives provider fields that were assigned
   * above it; a field read before its own assignment is still null, so moving a line above its
   * inputs would pass null into that factory.
   */
  private void initialize(final Builder builder) {

    // The view comes from the module the caller supplied, not from the application component.
    this.provideViewProvider = SplashModule_ProvideViewFactory.create(builder.splashModule);
    this.getContextProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_getContext(
            builder.applicationComponent);
    this.navigatorProvider = Navigator_Factory.create(getContextProvider);
    this.provideThreadExecutorProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(
            builder.applicationComponent);
    this.getPostExecutionThreadProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(
            builder.applicationComponent);
    this.provideMelbeliaRepositoryProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(
            builder.applicationComponent);
    // The noOp members injector means the use case gets no field injection. This use case and the
    // next share the same executor, post-execution thread and repository providers.
    this.doAutologinUseCaseProvider =
        DoAutologinUseCase_Factory.create(
            MembersInjectors.<DoAutologinUseCase>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);
    this.getInitialConfigUseCaseProvider =
        GetInitialConfigUseCase_Factory.create(
            MembersInjectors.<GetInitialConfigUseCase>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);
    // Only GetLoginStatus uses the preference repository, so this adapter is assigned just before
    // that factory.
    this.getPreferenceRepositoryProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository(
            builder.applicationComponent);
    this.getLoginStatusProvider = GetLoginStatus_Factory.create(getPreferenceRepositoryProvider);
    // The module instance is passed along with the five providers because providePresenter is an
    // instance method on it.
    this.providePresenterProvider =
        SplashModule_ProvidePresenterFactory.create(
            builder.splashModule,
            provideViewProvider,
            navigatorProvider,
            doAutologinUseCaseProvider,
            getInitialConfigUseCaseProvider,
            getLoginStatusProvider);
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    // initialize has always run by now, since the constructor calls it, so the injector field is
    // set.
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public SplashPresenter getSplashPresenter() {
    // Each call runs the presenter factory again, which calls SplashModule.providePresenter and so
    // builds a new SplashPresenterImpl; a caller wanting one shared presenter must keep the
    // result.
    return providePresenterProvider.get();
  }

  /**
   * Setters reject null at once with NullPointerException, while build reports an input that was
   * never set with IllegalStateException.
   */
  public static final class Builder {
    private SplashModule splashModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: splashModule(m).build() without applicationComponent throws IllegalStateException
     * with the message com.melbelia.presentation.di.components.ApplicationComponent must be set.
     * The splash module is checked first, so if both are missing only the SplashModule message
     * appears.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    /** @deprecated This module does not need to be explicitly set. */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      // The argument is null-checked and then dropped; no field keeps it, so this call has no
      // effect on the built component.
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent method to Provider: get() asks the component on every call
   * instead of caching, and a null result throws NullPointerException with the given message. The
   * four adapters below follow the same pattern for their own methods.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getContext
      implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getContext(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor
      implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideThreadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread
      implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPostExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both use case factories share this one adapter, so each use case gets whatever
   * provideMelbeliaRepository returns at the moment it is built.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository
      implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MelbeliaRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideMelbeliaRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository
      implements Provider<PreferenceRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferenceRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPreferenceRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
