/*
 * Defines the calls the home presenter makes on its screen: delivering subscriptions and the menu,
 * opening or refreshing fragments, switching tabs, opening deep-linked screens, and reporting
 * logout. DEFAULT is a do-nothing implementation that the presenter holds whenever no real screen
 * is bound.
 */
package com.melbelia.presentation.modules.home;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.melbelia.data.bean.menu.MenuEntry;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.View;
import com.melbelia.presentation.common.enums.ErrorDialogType;

import java.util.List;

public interface HomeView extends View {

	/**
	 * Every method here does nothing, and getCurrentFragment returns null, so presenter callbacks
	 * that arrive while unbound have no effect on any screen.
	 */
	HomeView DEFAULT = new HomeView() {

		@Override
		public void onSubscriptionsLoaded(List<SubscriptionBo> subscriptions, SubscriptionBo selectedSubscription) {
		}

		@Override
		public void onMenuOptionsLoaded(List<MenuEntry> menu, SubscriptionBo selectedSubscription) {

		}

		@Override
		public void onSubscriptionChange(SubscriptionBo selectedSubscription) {
		}

		@Override
		public void openFragment(Fragment fragment) {
		}

		@Override
		public void openDetailFragment(Fragment fragment) {
		}

		@Override
		public void refreshFragment(Fragment fragment) {}

		@Override
		public Fragment getCurrentFragment() {
			// A null result makes the presenter's navigateToFragment take its go-home path.
			return null;
		}

		@Override
		public void changeSelectedTab(int position) {
		}

		@Override
		public void goToHome() {
		}

		@Override
		public void goToConsumptions() {
		}

		@Override
		public void goToInvoiceOrRecharge() {
		}

		@Override
		public void goToMyRate() {
		}

		@Override
		public void showLogoutMessage() {
		}

		@Override
		public void reloadSubscriptions() {
		}

		@Override
		public void navigateToLogin(boolean mustShowForm) {
		}

		@Override
		public void onReceivePopUps(List<String> pendingActions) {
		}

		@Override
		public void openScreen(String screenId, SubscriptionBo subscriptionBo){
		}

		@Override
		public void dismissErrorDialog() {}

		@Override
		public void showLoading(@Nullable String message, boolean dismissable) {

		}

		@Override
		public void hideLoading() {

		}

		@Override
		public void showAPIErrorView(BasePresenter presenter, String message, boolean showRetryButton) {

		}

		@Override
		public void showOfflineView(BasePresenter presenter) {

		}

		@Override
		public void showTimeOutErrorView(BasePresenter presenter, boolean showRetryButton) {

		}

		@Override
		public void showError(@Nullable BasePresenter presenter, String message, ErrorDialogType errorDialogType) {

		}

	};

	/**
	 * Also called with a deep-link target as the selection before the presenter switches to it.
	 */
	void onSubscriptionsLoaded(List<SubscriptionBo> subscriptions, SubscriptionBo selectedSubscription);

	void onMenuOptionsLoaded(List<MenuEntry> menu, SubscriptionBo selectedSubscription);

	void onSubscriptionChange(SubscriptionBo selectedSubscription);

	void openFragment(Fragment fragment);

	void openDetailFragment(Fragment fragment);

	void refreshFragment(Fragment fragment);

	/**
	 * The presenter treats null as "no screen shown" and decides by the returned fragment's type
	 * whether a subscription change can update it in place.
	 */
	Fragment getCurrentFragment();

	/**
	 * The presenter passes 0 when it returns to home.
	 */
	void changeSelectedTab(int selectedMenuIndex);

	void goToHome();

	void goToConsumptions();

	void goToInvoiceOrRecharge();

	void goToMyRate();

	void showLogoutMessage();

	void reloadSubscriptions();

	void navigateToLogin(boolean mustShowForm);

	void onReceivePopUps(List<String> pendingActions);

	/**
	 * Called with the screen id taken from a pending deep link and the currently selected
	 * subscription.
	 */
	void openScreen(String screenId, SubscriptionBo subscriptionBo);
}
