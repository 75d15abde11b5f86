/*
 * Builds the object graph for the consumption-total screen and uses it to inject
 * ConsumptionTotalFragment or to return a presenter. The Builder collects a ConsumptionTotalModule
 * and an ApplicationComponent, and build rejects a missing one with IllegalStateException.
 * initialize then chains providers: the view from the module, and the context and domain services
 * from the application component. On top of those come a Navigator over the context,
 * GetConsumptionByCycle over the executors and repositories, the presenter over those three, and a
 * members injector over the presenter. The nested provider classes adapt each ApplicationComponent
 * getter to Provider.
 */
package com.melbelia.presentation.modules.consumption.total.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle_Factory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalFragment;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalFragment_MembersInjector;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalPresenter;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConsumptionTotalComponent implements ConsumptionTotalComponent {
	private Provider<ConsumptionTotalView> provideViewProvider;
	private Provider<Context> getContextProvider;
	private Provider<Navigator> navigatorProvider;
	private Provider<ThreadExecutor> provideThreadExecutorProvider;
	private Provider<MainThread> getPostExecutionThreadProvider;
	private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;
	private Provider<ConsumptionRepository> provideConsumptionRepositoryProvider;
	private Provider<GetConsumptionByCycle> getConsumptionByCycleProvider;
	private Provider<ConsumptionTotalPresenter> providePresenterProvider;
	/**
	 * These fields hold the provider chain built once in initialize; none of them is reassigned
	 * later.
	 */
	private MembersInjector<ConsumptionTotalFragment> consumptionTotalFragmentMembersInjector;

	private DaggerConsumptionTotalComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The order of these assignments is required. Each create call or constructor captures the
	 * provider fields assigned above it, so moving a line up would capture null and fail on the
	 * first get. No object is built here; the graph only runs when inject or
	 * getConsumptionPresenter calls get.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		this.provideViewProvider = ConsumptionTotalModule_ProvideViewFactory.create(builder.consumptionTotalModule);
		this.getContextProvider = new ContextProvider(builder.applicationComponent);
		this.navigatorProvider = Navigator_Factory.create(getContextProvider);
		this.provideThreadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
		this.getPostExecutionThreadProvider = new MainThreadProvider(builder.applicationComponent);
		this.provideMelbeliaRepositoryProvider = new MelbeliaRepositoryProvider(builder.applicationComponent);
		this.provideConsumptionRepositoryProvider = new ConsumptionRepositoryProvider(builder.applicationComponent);
		// The noOp members injector sets nothing on the interactor after it is built; the four
		// providers supply its dependencies.
		this.getConsumptionByCycleProvider = GetConsumptionByCycle_Factory.create(
				MembersInjectors.<GetConsumptionByCycle>noOp(), provideThreadExecutorProvider,
				getPostExecutionThreadProvider, provideMelbeliaRepositoryProvider, provideConsumptionRepositoryProvider);
		// Reuses the same module instance, so providePresenter runs on the module the caller
		// supplied to the builder.
		this.providePresenterProvider = ConsumptionTotalModule_ProvidePresenterFactory.create(
				builder.consumptionTotalModule, provideViewProvider, navigatorProvider, getConsumptionByCycleProvider);
		this.consumptionTotalFragmentMembersInjector = ConsumptionTotalFragment_MembersInjector
				.create(providePresenterProvider);
	}

	@Override
	public void inject(ConsumptionTotalFragment consumptionTotalFragment) {
		// Fills the fragment's injected members from the presenter provider chain.
		consumptionTotalFragmentMembersInjector.injectMembers(consumptionTotalFragment);
	}

	@Override
	public ConsumptionTotalPresenter getConsumptionPresenter() {
		return providePresenterProvider.get();
	}

	/**
	 * Both setters reject null at once with NullPointerException. build then checks that each was
	 * set; for example, a builder given only the module fails with a message naming
	 * ApplicationComponent.
	 */
	public static final class Builder {
		private ConsumptionTotalModule consumptionTotalModule;
		private ApplicationComponent applicationComponent;

		private Builder() {
		}

		public ConsumptionTotalComponent build() {
			if (consumptionTotalModule == null) {
				throw new IllegalStateException(ConsumptionTotalModule.class.getCanonicalName()
						+ " must be set");
			}
			if (applicationComponent == null) {
				throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new DaggerConsumptionTotalComponent(this);
		}

		public Builder consumptionTotalModule(ConsumptionTotalModule consumptionTotalModule) {
			this.consumptionTotalModule = Preconditions.checkNotNull(consumptionTotalModule);
			return this;
		}

		/**
		 * @deprecated This module is declared, but an instance is not used in the component. This
		 *             method is a no-op.
		 */
		@Deprecated
		public Builder interactorsModule(InteractorsModule interactorsModule) {
			// Still rejects a null argument, even though the argument is then ignored.
			Preconditions.checkNotNull(interactorsModule);
			return this;
		}

		public Builder applicationComponent(ApplicationComponent applicationComponent) {
			this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
			return this;
		}
	}

	/**
	 * Each of these providers calls its ApplicationComponent getter on every get, so whether the
	 * same instance comes back depends on that component. A null result throws
	 * NullPointerException.
	 */
	private static class ConsumptionRepositoryProvider implements Provider<ConsumptionRepository> {
		private final ApplicationComponent applicationComponent;

		ConsumptionRepositoryProvider(ApplicationComponent applicationComponent) {
			this.applicationComponent = applicationComponent;
		}

		@Override
		public ConsumptionRepository get() {
			return Preconditions.checkNotNull(
					applicationComponent.provideConsumptionRepository(),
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

	/**
	 * Supplies the post-execution thread, which the interactor receives as its MainThread.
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

	/**
	 * The context feeds only the Navigator factory in this graph.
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
}
