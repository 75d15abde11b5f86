/*
 * Wires the installments screen: the Builder collects an InstallmentsModule and an
 * ApplicationComponent, and initialize turns them into a chain of providers that ends in the
 * presenter. Context, thread executor, main thread and repository are fetched from the
 * ApplicationComponent on each request. They feed the Navigator and GetInstallments, and those,
 * plus the module's view, feed the module's presenter method. inject hands the presenter provider
 * to the fragment's members injector, while getInvoiceListPresenter reads the same provider
 * directly. No provider here caches its result, so each request builds a new presenter and a new
 * GetInstallments.
 */
package com.melbelia.presentation.modules.installments.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.installments.GetInstallments;
import com.melbelia.domain.interactor.installments.GetInstallments_Factory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.installments.InstallmentsFragment;
import com.melbelia.presentation.modules.installments.InstallmentsFragment_MembersInjector;
import com.melbelia.presentation.modules.installments.InstallmentsPresenter;
import com.melbelia.presentation.modules.installments.InstallmentsView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInstallmentsComponent implements InstallmentsComponent {
  private Provider<InstallmentsView> provideViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<GetInstallments> getInstallmentsProvider;

  private Provider<InstallmentsPresenter> providePresenterProvider;

  private MembersInjector<InstallmentsFragment> installmentsFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or
   * application component.
   */
  private DaggerInstallmentsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider receives providers assigned earlier, so moving an assignment
   * above one it reads would capture a null field. The navigator needs the context provider,
   * GetInstallments needs the executor, main thread and repository providers, and the presenter
   * needs the view, navigator and GetInstallments providers.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = InstallmentsModule_ProvideViewFactory.create(builder.installmentsModule);

    this.getContextProvider = new ContextProvider(builder.applicationComponent);

    this.navigatorProvider = Navigator_Factory.create(getContextProvider);

    this.provideThreadExecutorProvider =
        new ThreadExecutorProvider(builder.applicationComponent);

    this.getPostExecutionThreadProvider = new MainThreadProvider(builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider =
        new MelbeliaRepositoryProvider(builder.applicationComponent);

    // The no-op members injector means no field injection is done on each GetInstallments;
    // everything it receives comes through the three providers that follow.
    this.getInstallmentsProvider =
        GetInstallments_Factory.create(
            MembersInjectors.<GetInstallments>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);

    this.providePresenterProvider =
        InstallmentsModule_ProvidePresenterFactory.create(
            builder.installmentsModule,
            provideViewProvider,
            navigatorProvider,
            getInstallmentsProvider);

    this.installmentsFragmentMembersInjector =
        InstallmentsFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(InstallmentsFragment fragment) {
    // Hands the fragment a presenter drawn from providePresenterProvider, so it is built around
    // the view held by the module.
    installmentsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public InstallmentsPresenter getInvoiceListPresenter() {
    // Runs the presenter factory again, so the result is a different instance from the one
    // injected into the fragment, though both wrap the same view.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private InstallmentsModule installmentsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both required parts are checked before construction; a missing one throws
     * IllegalStateException naming its class, e.g. calling build without applicationComponent
     * names ApplicationComponent.
     */
    public InstallmentsComponent build() {
      if (installmentsModule == null) {
        throw new IllegalStateException(InstallmentsModule.class.getCanonicalName()
            + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerInstallmentsComponent(this);
    }

    public Builder installmentsModule(InstallmentsModule installmentsModule) {
      // Rejects null at once with a NullPointerException rather than waiting for build.
      this.installmentsModule = Preconditions.checkNotNull(installmentsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      // Still throws on a null argument even though the instance is then discarded.
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each of these four adapters asks the ApplicationComponent on every get and throws
   * NullPointerException with the given message if it returns null, so a null dependency fails at
   * the point of use, not when the component is built.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.getContext(),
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

  private static class MainThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    MainThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPostExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
