/*
 * Builds the object graph for the invoice list screen. A Builder collects an InvoiceListModule and
 * an ApplicationComponent, and build() refuses to continue if either is missing. The constructor
 * then wires a chain of providers once: small adapter classes at the bottom ask the
 * ApplicationComponent for the context, executors and repositories on each request. Those
 * providers feed the navigator and the two invoice use-case factories, which in turn feed the
 * presenter factory. No provider here is wrapped in a cache, so inject() and
 * getInvoiceListPresenter() each reach providePresenter again and get separate presenter
 * instances.
 */
package com.melbelia.presentation.modules.invoicelist.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.invoice.GetInvoiceData;
import com.melbelia.domain.interactor.invoice.GetInvoiceData_Factory;
import com.melbelia.domain.interactor.invoice.GetInvoiceList;
import com.melbelia.domain.interactor.invoice.GetInvoiceList_Factory;
import com.melbelia.domain.repository.InvoiceRepository;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.invoicelist.InvoiceListFragment;
import com.melbelia.presentation.modules.invoicelist.InvoiceListFragment_MembersInjector;
import com.melbelia.presentation.modules.invoicelist.InvoiceListPresenter;
import com.melbelia.presentation.modules.invoicelist.InvoiceListView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize and only read afterwards, so the graph's shape is
 * fixed when the component is built.
 */
@SuppressWarnings("unchecked")
public final class DaggerInvoiceListComponent implements InvoiceListComponent {
  private Provider<Context> getContextProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<InvoiceRepository> getInvoiceRepositoryProvider;

  private Provider<InvoiceListView> provideViewProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<GetInvoiceList> getInvoiceListProvider;

  private Provider<GetInvoiceData> getInvoiceDataProvider;

  private Provider<InvoiceListPresenter> providePresenterProvider;

  private MembersInjector<InvoiceListFragment> invoiceListFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both the module and the
   * parent component are present.
   */
  private DaggerInvoiceListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: each factory stores the provider references it is handed at create time,
    // as InvoiceListModule_ProvidePresenterFactory shows. A provider must therefore be assigned
    // before it is passed on. For example, moving the navigator line above the context line would
    // give Navigator_Factory a null.
    this.provideViewProvider =
        InvoiceListModule_ProvideViewFactory.create(builder.invoiceListModule);

    this.getContextProvider = new com_melbelia_presentation_di_components_ApplicationComponent_getContext(builder.applicationComponent);

    this.navigatorProvider = Navigator_Factory.create(getContextProvider);

    this.provideThreadExecutorProvider = new com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(builder.applicationComponent);

    this.getPostExecutionThreadProvider = new com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider = new com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(builder.applicationComponent);

    this.getInvoiceRepositoryProvider = new com_melbelia_presentation_di_components_ApplicationComponent_getInvoiceRepository(builder.applicationComponent);

    // The no-op members injector adds nothing beyond constructor arguments. Both use cases receive
    // the same four parent-supplied providers in the same order: executor, post-execution thread,
    // the Melbelia repository, then the invoice repository.
    this.getInvoiceListProvider =
        GetInvoiceList_Factory.create(
            MembersInjectors.<GetInvoiceList>noOp(),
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

    // Uses the module instance held by the builder, so the presenter is bound to the view that
    // module was constructed with.
    this.providePresenterProvider =
        InvoiceListModule_ProvidePresenterFactory.create(
            builder.invoiceListModule,
            provideViewProvider,
            navigatorProvider,
            getInvoiceListProvider,
            getInvoiceDataProvider);

    // The fragment injector is built on the presenter provider, so each injection asks
    // providePresenter for a new presenter.
    this.invoiceListFragmentMembersInjector =
        InvoiceListFragment_MembersInjector.create(providePresenterProvider);
  }

  /**
   * Fills the fragment's injected members through the injector built in initialize; calling it
   * twice gives the fragment a second, different presenter.
   */
  @Override
  public void inject(InvoiceListFragment invoiceListFragment) {
    invoiceListFragmentMembersInjector.injectMembers(invoiceListFragment);
  }

  /**
   * Returns a new presenter on each call, distinct from the one injected into the fragment.
   */
  @Override
  public InvoiceListPresenter getInvoiceListPresenter() {
    return providePresenterProvider.get();
  }

  /**
   * The two setters that store a value are both required; setters may be called in any order and
   * repeated, and the last value wins.
   */
  public static final class Builder {
    private InvoiceListModule invoiceListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks happen here rather than in the setters, so a missing dependency is reported only when
     * building.
     */
    public InvoiceListComponent build() {
      if (invoiceListModule == null) {
        throw new IllegalStateException(InvoiceListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceListComponent(this);
    }

    public Builder invoiceListModule(InvoiceListModule invoiceListModule) {
      this.invoiceListModule = Preconditions.checkNotNull(invoiceListModule);
      return this;
    }

    /**
     * Null-checks the argument but stores nothing, so it has no effect on the graph; passing null
     * still throws NullPointerException.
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
   * Calls the parent component on every get() instead of caching the result; a null return raises
   * NullPointerException with the message below rather than passing null on to Navigator_Factory.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getContext implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getContext(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the context adapter, for the thread that use-case results are posted to.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(applicationComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the invoice repository handed to both use cases.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getInvoiceRepository implements Provider<InvoiceRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getInvoiceRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public InvoiceRepository get() {
      return Preconditions.checkNotNull(applicationComponent.getInvoiceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the executor both use cases run on.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.provideThreadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the Melbelia repository handed to both use cases.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MelbeliaRepository get() {
      return Preconditions.checkNotNull(applicationComponent.provideMelbeliaRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
