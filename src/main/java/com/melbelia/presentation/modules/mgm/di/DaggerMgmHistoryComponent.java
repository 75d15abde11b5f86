/*
 * Builds the object graph for the Mgm history screen from an MgmHistoryModule and an
 * ApplicationComponent. initialize wires a chain of providers once. The view comes from the
 * module, while the context, thread executor, post-execution thread and repository are fetched
 * from the application component on each request. These feed the GetMgmHistory factory, then the
 * presenter factory, then the fragment injector. The presenter provider does not cache, so each
 * inject or getInvoiceListPresenter call builds a new presenter.
 */
package com.melbelia.presentation.modules.mgm.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.mgm.GetMgmHistory;
import com.melbelia.domain.interactor.mgm.GetMgmHistory_Factory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.mgm.MgmHistoryFragment;
import com.melbelia.presentation.modules.mgm.MgmHistoryFragment_MembersInjector;
import com.melbelia.presentation.modules.mgm.MgmHistoryPresenter;
import com.melbelia.presentation.modules.mgm.MgmHistoryView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMgmHistoryComponent implements MgmHistoryComponent {
  private Provider<MgmHistoryPresenter> providePresenterProvider;

  private Provider<GetMgmHistory> getMgmHistoryProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<Context> getContextProvider;

  private Provider<MgmHistoryView> provideViewProvider;

  private MembersInjector<MgmHistoryFragment> mgmHistoryFragmentMembersInjector;

  private DaggerMgmHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields as they stand when it is created, so
   * a provider must be assigned before any factory that takes it; moving a line earlier would hand
   * that factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider = MgmHistoryModule_ProvideViewFactory.create(builder.mgmHistoryModule);

    this.getContextProvider = new Provider<Context>() {
      // Captures the application component once; the context itself is fetched anew on every get.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the
        // application component returns null, instead of letting null reach the navigator.
        return Preconditions.checkNotNull(
            applicationComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.navigatorProvider = Navigator_Factory.create(getContextProvider);

    this.provideThreadExecutorProvider = new Provider<ThreadExecutor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ThreadExecutor get() {
        return Preconditions.checkNotNull(
            applicationComponent.provideThreadExecutor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getPostExecutionThreadProvider = new Provider<MainThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MainThread get() {
        return Preconditions.checkNotNull(
            applicationComponent.getPostExecutionThread(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideMelbeliaRepositoryProvider = new Provider<MelbeliaRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MelbeliaRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.provideMelbeliaRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // noOp means GetMgmHistory receives no field injection; its dependencies are the executor,
    // post-execution thread and repository providers passed here.
    this.getMgmHistoryProvider =
        GetMgmHistory_Factory.create(
            MembersInjectors.<GetMgmHistory>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);

    // The presenter factory keeps these four and calls the providers only when a presenter is
    // requested.
    this.providePresenterProvider =
        MgmHistoryModule_ProvidePresenterFactory.create(
            builder.mgmHistoryModule,
            provideViewProvider,
            navigatorProvider,
            getMgmHistoryProvider);

    this.mgmHistoryFragmentMembersInjector =
        MgmHistoryFragment_MembersInjector.create(providePresenterProvider);
  }

  /**
   * Injects a new presenter into the fragment's presenter field through the members injector.
   */
  @Override
  public void inject(MgmHistoryFragment invoiceListFragment) {
    mgmHistoryFragmentMembersInjector.injectMembers(invoiceListFragment);
  }

  /**
   * Returns a fresh presenter on each call, separate from the one injected into the fragment.
   */
  @Override
  public MgmHistoryPresenter getInvoiceListPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private MgmHistoryModule mgmHistoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both the module and the application component must have been set, or build throws
     * IllegalStateException naming the missing one.
     */
    public MgmHistoryComponent build() {
      if (mgmHistoryModule == null) {
        throw new IllegalStateException(MgmHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMgmHistoryComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so a bad argument fails here rather than at
     * build.
     */
    public Builder mgmHistoryModule(MgmHistoryModule mgmHistoryModule) {
      this.mgmHistoryModule = Preconditions.checkNotNull(mgmHistoryModule);
      return this;
    }

    /**
     * Only null-checks its argument and discards it; nothing in this graph reads an
     * InteractorsModule.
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
}
