/*
 * Assembles the object graph for the pending-invoice screen from a PendingInvoiceModule and an
 * ApplicationComponent. The Builder checks that both are present, the constructor runs initialize
 * once, and initialize links the providers so each receives the providers it draws from. inject
 * and getPendingInvoicePresenter then pull from that chain. No provider here keeps what it
 * returns, so every request walks the chain again: the module builds each presenter fresh, and
 * application-level objects are fetched from the application component on each call.
 */
package com.melbelia.presentation.modules.pendinginvoice.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.invoice.GetInvoiceData;
import com.melbelia.domain.interactor.invoice.GetInvoiceData_Factory;
import com.melbelia.domain.interactor.invoice.GetPendingInvoiceList;
import com.melbelia.domain.interactor.invoice.GetPendingInvoiceList_Factory;
import com.melbelia.domain.repository.InvoiceRepository;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoiceFragment;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoiceFragment_MembersInjector;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoicePresenter;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoiceView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPendingInvoiceComponent implements PendingInvoiceComponent {
  /**
   * These fields are set only in initialize and never reassigned, so they can read null only
   * before the constructor finishes.
   */
  private MembersInjector<PendingInvoiceFragment> pendingInvoiceFragmentMembersInjector;

  private Provider<PendingInvoicePresenter> providePresenterProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PendingInvoiceView> provideViewProvider;

  private Provider<GetInvoiceData> getInvoiceDataProvider;

  private Provider<GetPendingInvoiceList> getPendingInvoiceListProvider;

  private Provider<InvoiceRepository> getInvoiceRepositoryProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<Context> getContextProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private DaggerPendingInvoiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory and adapter captures the provider objects passed to it at
   * create time, so a field must be assigned before any later create call names it. Building
   * getPendingInvoiceListProvider before provideThreadExecutorProvider, for instance, would hand
   * that factory null instead of a provider.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        PendingInvoiceModule_ProvideViewFactory.create(builder.pendingInvoiceModule);

    // Navigator needs a Context, taken from the application component through the adapter below,
    // so this adapter must exist before the navigator factory is created.
    this.getContextProvider =
        new ApplicationContextProvider(builder.applicationComponent);

    this.navigatorProvider =
        Navigator_Factory.create(getContextProvider);

    this.provideThreadExecutorProvider =
        new ThreadExecutorProvider(builder.applicationComponent);

    this.getPostExecutionThreadProvider =
        new MainThreadProvider(builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider =
        new MelbeliaRepositoryProvider(builder.applicationComponent);

    this.getInvoiceRepositoryProvider =
        new InvoiceRepositoryProvider(builder.applicationComponent);

    // Both interactors take the same four providers in the same order, so they share one source of
    // executor, main thread and repositories. noOp means they receive no member injection after
    // construction.
    this.getPendingInvoiceListProvider =
        GetPendingInvoiceList_Factory.create(
            MembersInjectors.<GetPendingInvoiceList>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider,
            getInvoiceRepositoryProvider);

    this.getInvoiceDataProvider =
        GetInvoiceData_Factory.create(
            MembersInjectors.<GetInvoiceData>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider,
            getInvoiceRepositoryProvider);

    // The presenter factory keeps the module instance so it can call providePresenter, along with
    // the view, navigator and both interactor providers.
    this.providePresenterProvider =
        PendingInvoiceModule_ProvidePresenterFactory.create(
            builder.pendingInvoiceModule,
            provideViewProvider,
            navigatorProvider,
            getPendingInvoiceListProvider,
            getInvoiceDataProvider);

    this.pendingInvoiceFragmentMembersInjector =
        PendingInvoiceFragment_MembersInjector.create(providePresenterProvider);
  }

  /**
   * Sets the fragment's injected members through a members injector built over
   * providePresenterProvider, so the fragment receives a presenter from that chain.
   */
  @Override
  public void inject(PendingInvoiceFragment activity) {
    pendingInvoiceFragmentMembersInjector.injectMembers(activity);
  }

  /**
   * Each call returns a different presenter, because the factory calls the module's
   * providePresenter, which constructs a new PendingInvoicePresenterImpl. A caller that has also
   * injected a fragment gets a second, separate instance.
   */
  @Override
  public PendingInvoicePresenter getPendingInvoicePresenter() {
    return providePresenterProvider.get();
  }

  /**
   * Collects the two required inputs. The setters reject null at once with a NullPointerException,
   * and build reports whichever input was never set.
   */
  public static final class Builder {
    private PendingInvoiceModule pendingInvoiceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither input is set the exception names
     * PendingInvoiceModule.
     */
    public PendingInvoiceComponent build() {
      if (pendingInvoiceModule == null) {
        throw new IllegalStateException(PendingInvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPendingInvoiceComponent(this);
    }

    public Builder pendingInvoiceModule(PendingInvoiceModule pendingInvoiceModule) {
      this.pendingInvoiceModule = Preconditions.checkNotNull(pendingInvoiceModule);
      return this;
    }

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
   * The adapters below share one pattern: each holds the application component and calls its
   * matching method on every get, with no caching. Each fails with a NullPointerException carrying
   * this message if that method returns null.
   */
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

  private static class InvoiceRepositoryProvider implements Provider<InvoiceRepository> {
    private final ApplicationComponent applicationComponent;

    InvoiceRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public InvoiceRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getInvoiceRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
