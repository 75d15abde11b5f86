/*
 * Builds and wires the pending orders dependency graph for one fragment. The Builder collects a
 * PendingOrdersModule and an ApplicationComponent, and build checks that both are present.
 * initialize chains the providers: the view comes from the module, and the context, thread
 * executor, post-execution thread and repository come from the ApplicationComponent. These feed
 * the Navigator, the GetPendingOrders interactor and finally the presenter. inject fills the
 * fragment's presenter field from that chain, and because the presenter provider keeps no
 * instance, each inject and each getInvoiceListPresenter call builds a new presenter.
 */
package com.melbelia.presentation.modules.pendingorders.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.pendingorders.GetPendingOrders;
import com.melbelia.domain.interactor.pendingorders.GetPendingOrders_Factory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersFragment;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersFragment_MembersInjector;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersPresenter;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPendingOrdersComponent implements PendingOrdersComponent {
  /**
   * Returns the fragment passed to PendingOrdersModule, so every presenter built here reports to
   * that same view.
   */
  private Provider<PendingOrdersView> provideViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<GetPendingOrders> getPendingOrdersProvider;

  private Provider<PendingOrdersPresenter> providePresenterProvider;

  private MembersInjector<PendingOrdersFragment> pendingOrdersFragmentMembersInjector;

  private DaggerPendingOrdersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be created in this order, because each one receives providers assigned above
   * it; a line moved below its user would hand over a still-null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = PendingOrdersModule_ProvideViewFactory.create(builder.pendingOrdersModule);

    // Each adapter stores only the ApplicationComponent and calls its method on every get(),
    // rather than fetching the value once here.
    this.getContextProvider = new com_melbelia_presentation_di_components_ApplicationComponent_getContext(builder.applicationComponent);

    this.navigatorProvider = Navigator_Factory.create(getContextProvider);

    this.provideThreadExecutorProvider = new com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(builder.applicationComponent);

    this.getPostExecutionThreadProvider = new com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider = new com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(builder.applicationComponent);

    // The no-op members injector means no field injection runs on the interactor after its factory
    // builds it.
    this.getPendingOrdersProvider = GetPendingOrders_Factory.create(MembersInjectors.<GetPendingOrders>noOp(), provideThreadExecutorProvider, getPostExecutionThreadProvider, provideMelbeliaRepositoryProvider);

    // The presenter is created by the module's providePresenter method, with the view, navigator
    // and interactor providers above as its inputs.
    this.providePresenterProvider = PendingOrdersModule_ProvidePresenterFactory.create(builder.pendingOrdersModule, provideViewProvider, navigatorProvider, getPendingOrdersProvider);

    this.pendingOrdersFragmentMembersInjector = PendingOrdersFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PendingOrdersFragment pendingOrdersFragment) {
    pendingOrdersFragmentMembersInjector.injectMembers(pendingOrdersFragment);
  }

  /**
   * Returns a new presenter on each call, separate from the one injected into the fragment.
   */
  @Override
  public PendingOrdersPresenter getInvoiceListPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private PendingOrdersModule pendingOrdersModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    @Deprecated
    @SuppressWarnings("unused")
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder pendingOrdersModule(PendingOrdersModule pendingOrdersModule) {
      this.pendingOrdersModule = Preconditions.checkNotNull(pendingOrdersModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both setters must be called before build, in either order. If one is missing, build throws
     * IllegalStateException naming that class.
     */
    public PendingOrdersComponent build() {
      if (pendingOrdersModule == null) {
        throw new IllegalStateException(PendingOrdersModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPendingOrdersComponent(this);
    }
  }

  /**
   * This and the three adapters below each forward get() to one ApplicationComponent method, and
   * they throw NullPointerException if that method returns null.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getContext implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getContext(ApplicationComponent applicationComponent) {this.applicationComponent = applicationComponent;}

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(ApplicationComponent applicationComponent) {this.applicationComponent = applicationComponent;}

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.provideThreadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(ApplicationComponent applicationComponent) {this.applicationComponent = applicationComponent;}

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(applicationComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(ApplicationComponent applicationComponent) {this.applicationComponent = applicationComponent;}

    @Override
    public MelbeliaRepository get() {
      return Preconditions.checkNotNull(applicationComponent.provideMelbeliaRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
