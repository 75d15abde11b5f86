/*
 * Runs the home screen: it loads the user's subscriptions, picks one, fetches that subscription's
 * menu, and then decides which screen to show. Data flows from loadSubscriptions through
 * subscriptionsListener and selectSuscription into the menu request, and menuListener then pushes
 * everything to the view and calls navigateToFragment. changeSubscription enters the same flow at
 * the menu request. The selected subscription, the list, goToHome and mustShowLoading are set
 * before each asynchronous call and read back in its callback. A pending deep link is consumed
 * only after home is shown, and it may switch subscription first. On resume the presenter also
 * refreshes any home-screen widgets and re-checks the session.
 */
package com.melbelia.presentation.modules.home;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.melbelia.data.bean.limits.ConsumptionLimits;
import com.melbelia.data.bean.menu.MenuEntry;
import com.melbelia.domain.bean.subscription.PayType;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.bean.subscription.SubscriptionState;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.home.DoLogoutUseCase;
import com.melbelia.domain.interactor.home.GetZippingPopups;
import com.melbelia.domain.interactor.limit.GetConsumptionLimits;
import com.melbelia.domain.interactor.menu.GetMenu;
import com.melbelia.domain.interactor.subscription.GetSubscriptions;
import com.melbelia.domain.interactor.subscription.SetDefaultSubscription;
import com.melbelia.domain.interactor.widget.SetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.SubscriptionChangesListener;
import com.melbelia.presentation.common.bean.deeplink.DeepLinkDto;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.manager.PendingDeepLinkManager;
import com.melbelia.presentation.modules.consumption.ConsumptionTabFragment;
import com.melbelia.presentation.modules.invoicelist.InvoiceListFragment;
import com.melbelia.presentation.modules.limits.LimitsFragment;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersFragment;
import com.melbelia.presentation.modules.webview.WebAppFragment;
import com.melbelia.widget.WidgetUtils;
import com.melbelia.widget.big.BigWidgetProvider;
import com.melbelia.widget.bundle.BundleWidgetProvider;
import com.melbelia.widget.small.SmallWidgetProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePresenter extends BasePresenter {

	private static final String TAG = "HomePresenter";

	/**
	 * Starts as, and on unbind returns to, the no-op HomeView.DEFAULT, so callbacks that arrive
	 * while no screen is bound never dereference null.
	 */
	private HomeView view = HomeView.DEFAULT;
	private final Context context;
	private final GetSubscriptions subscriptionsUseCase;
	private final SetDefaultSubscription subscriptionUseCase;
	private final GetMenu menuUseCase;
	private final DoLogoutUseCase logoutUseCase;
	private final GetZippingPopups popupsInteractor;
	private final PendingDeepLinkManager pendingDeepLinkManager;
	/**
	 * Only the error outcome of this call is used, as a probe for an expired session.
	 */
	private final GetConsumptionLimits checkExpirationUseCase;
	/**
	 * Elapsed-realtime timestamp of the last session check, seeded at construction; it limits
	 * checks to at most one per 5 seconds.
	 */
	private long lastResumeTime;
	private final SetWidgetConfigurationStatus setWidgetConfigurationStatusInteractor;
	private final SetIfAppOpenAfterUpdate setIfAppOpenAfterUpdateInteractor;
	/**
	 * Kept so that onRetry repeats the last load with the same flag.
	 */
	private boolean showContactName;
	/**
	 * Stays null until the first successful subscription load; every navigateTo method
	 * dereferences it.
	 */
	private SubscriptionBo selectedSubscription;
	private List<SubscriptionBo> subscriptionList;
	/**
	 * Computed before selectedSubscription is replaced, because checkGoHomeIsNecessary compares
	 * the current subscription with the incoming one.
	 */
	private boolean goToHome;
	/**
	 * True for full loads that showed a loading indicator and false for subscription switches, so
	 * hideLoading only closes an indicator this presenter opened.
	 */
	private boolean mustShowLoading;
	
	public HomePresenter(Context context, Navigator navigator, GetSubscriptions subscriptionsUseCase, SetDefaultSubscription subscriptionUseCase, GetMenu menuUseCase, DoLogoutUseCase logoutUseCase, GetZippingPopups popupsInteractor, PendingDeepLinkManager pendingDeepLinkManager,
						 GetConsumptionLimits checkExpirationUseCase, SetWidgetConfigurationStatus setWidgetConfigurationStatusInteractor,
						 SetIfAppOpenAfterUpdate setIfAppOpenAfterUpdateInteractor) {
		super(HomeView.DEFAULT, navigator);
		// Construction counts as a check, so an onResume within 5 seconds of creation skips the
		// session probe.
		this.lastResumeTime = SystemClock.elapsedRealtime();
		this.context = context;
		this.subscriptionsUseCase = subscriptionsUseCase;
		this.subscriptionUseCase = subscriptionUseCase;
		this.menuUseCase = menuUseCase;
		this.logoutUseCase = logoutUseCase;
		this.popupsInteractor = popupsInteractor;
		this.pendingDeepLinkManager = pendingDeepLinkManager;
		this.checkExpirationUseCase = checkExpirationUseCase;
		this.setWidgetConfigurationStatusInteractor = setWidgetConfigurationStatusInteractor;
		this.setIfAppOpenAfterUpdateInteractor = setIfAppOpenAfterUpdateInteractor;
	}

	public void bind(HomeView view) {
		this.view = view;
		super.bind(view);
	}

	@Override
	public void unbind() {
		this.view = HomeView.DEFAULT;
		super.unbind();
	}

	public void onResume() {
		checkExpiredSession();
		checkIfExistWidgetsAndUpdate();
		setIfAppOpenAfterUpdateInteractor.setIfAppOpenAfterUpdate(true);
	}

	/**
	 * areWidgetsLoaded also marks widget configuration status as a side effect, so each of the
	 * three providers is queried every time, not just until one matches.
	 */
	private void checkIfExistWidgetsAndUpdate() {
		boolean existBigWidgets = areWidgetsLoaded(BigWidgetProvider.class);
		boolean existSmallWidgets = areWidgetsLoaded(SmallWidgetProvider.class);
		boolean existBundleWidgets = areWidgetsLoaded(BundleWidgetProvider.class);

		if (existBigWidgets) {
			Log.d(TAG, "UPDATING ALL BIG WIDGETS...");
			WidgetUtils.updateWidgetsWhenOpenApp(context, GlobalConstants.BIG_WIDGET);
		}
		if (existSmallWidgets) {
			Log.d(TAG, "UPDATING ALL SMALL WIDGETS...");
			WidgetUtils.updateWidgetsWhenOpenApp(context, GlobalConstants.SMALL_WIDGET);
		}
		if (existBundleWidgets) {
			Log.d(TAG, "UPDATING ALL BUNDLE WIDGETS...");
			WidgetUtils.updateWidgetsWhenOpenApp(context, GlobalConstants.BUNDLE_WIDGET);
		}
		if (!existBigWidgets && !existSmallWidgets && !existBundleWidgets){
			Log.d(TAG, "There are not WIGDETS");
		}
	}

	/**
	 *
	 * @param widgetClass widget provider class to look for
	 * @return true if there are wigets on screen, else false
	 */
	private boolean areWidgetsLoaded(Class widgetClass) {

		AppWidgetManager appWigetManager  = AppWidgetManager.getInstance(context);
		int[] ids = appWigetManager.getAppWidgetIds(new ComponentName(context, widgetClass));

		// For big and small widgets every placed instance id is marked configured; bundle widgets
		// are only reported as present.
		if (ids.length > 0) {//only not update if bundle
			if (widgetClass != BundleWidgetProvider.class) {
				for (int id : ids) {
					setWidgetConfigurationStatusInteractor.setWidgetConfigurationStatus(true, id);
				}
			}
			return true;
		}else{
			return false;
		}
	}

	@Override
	protected void onRetry() {
		loadSubscriptions(showContactName);
	}

	/**
	 * Package-level entry point that repeats the last load, with the same showContactName flag.
	 */
	void reloadSubscriptions() {
		onRetry();
	}

	public void loadSubscriptions(boolean showContactName) {
		this.mustShowLoading = true;
		this.showContactName = showContactName;
		// The null message with true shows a dismissable indicator without text; mustShowLoading
		// set just above lets the callbacks close it.
		this.view.showLoading(null, true);
		Log.d(TAG, "Requesting subscriptions");
		this.subscriptionsUseCase.getSubscriptions(showContactName, subscriptionsListener);
	}

	SubscriptionBo getSubscription() {
		return selectedSubscription;
	}

	void navigateToHome() {
		WebAppFragment fragment = WebAppFragment.newDinamicWeb("MI_LINEA", "/home/", selectedSubscription, null);
		view.openFragment(fragment);
	}

	void navigateToUsage() {
		ConsumptionTabFragment fragment = ConsumptionTabFragment.newInstance(selectedSubscription);
		view.openFragment(fragment);
	}

	void navigateToInvoice() {
		// Postpaid lines get the invoice list; any other pay type gets the recharge web page,
		// whose "RECARGAS" key checkGoHomeIsNecessary recognises.
		if (selectedSubscription.getPayType() == PayType.PostPaid) {
			InvoiceListFragment fragment = InvoiceListFragment.newInstance(selectedSubscription);
			view.openFragment(fragment);
		} else {
			WebAppFragment fragment = WebAppFragment.newDinamicWeb("RECARGAS", "/customer/recharge/", selectedSubscription, null);
			view.openFragment(fragment);
		}
	}

	void navigateToMyRate() {
		WebAppFragment fragment = WebAppFragment.newDinamicWeb("CAMBIAR_TARIFA", "/customer/change-tariff/", selectedSubscription, null);
		view.openFragment(fragment);
	}

	void navigateToExtraBundles() {
		WebAppFragment fragment = WebAppFragment.newDinamicWeb("BONOS_EXTRA", "/customer/extrabundles/", selectedSubscription, null);
		// Extra bundles and limits open through openDetailFragment, while the other destinations
		// replace the main fragment.
		view.openDetailFragment(fragment);
	}

	void navigateToLimits() {
		LimitsFragment fragment = LimitsFragment.newInstance(selectedSubscription);
		view.openDetailFragment(fragment);
	}

	private void navigateToPendingOrders() {
		Log.d(TAG, "Opening pending orders.");
		PendingOrdersFragment fragment = PendingOrdersFragment.newInstance(selectedSubscription);
		view.openFragment(fragment);
	}
	
	void changeSubscriptionAndOpenScreen(){
		// The link is acted on only when it is flagged pending and one is actually stored.
		if(pendingDeepLinkManager.isHasPendingDeepLink() && pendingDeepLinkManager.getPendingDeepLink() != null){
			DeepLinkDto deepLinkDto = pendingDeepLinkManager.getPendingDeepLink();
			//No more validations
			String msisdn = deepLinkDto.getSubscriberId();
			SubscriptionBo deepLinkSubscription = findSubscriptionById(msisdn);
			// If the link names a subscriber id that is not in the loaded list, nothing happens
			// and the link stays pending.
			if(msisdn != null && deepLinkSubscription == null){
				return;
			}

				// Switching subscription re-runs the menu flow; a pending link forces goToHome, so
				// initHome calls this method again. The ids now match, so the else branch opens
				// the screen. A link with no subscriber id opens the screen on the current
				// subscription.
				if(deepLinkSubscription != null &&!deepLinkSubscription.equals(selectedSubscription)) {

					Log.i(TAG, "okhttp: Change MSISDN to "+deepLinkSubscription.getMsisdn());
					view.onSubscriptionsLoaded(subscriptionList, deepLinkSubscription);
					changeSubscription(deepLinkSubscription);
				}
				else {
					Log.i(TAG, "okhttp: Going to "+deepLinkDto.getScreenId());
					managePendingDeepLink(deepLinkDto);
				}
		}
	}

	void changeSubscription(SubscriptionBo subscription) {
		// A switch does not open a loading indicator, so the menu callback must not close one.
		this.mustShowLoading = false;
		//Go home is necessary if the payType change or the type of stat (active <-> non active)
		goToHome = checkGoHomeIsNecessary(subscription);
		this.selectedSubscription = subscription;
		this.menuUseCase.getMenu(selectedSubscription, menuListener);
	}

	void changeDefaultSubscription(SubscriptionBo subscription) {
		// Only persists the default on the domain side; the current selection is not changed.
		this.subscriptionUseCase.setDefaultSubscription(subscription.getMsisdn());
	}
	
	void logout() {
		// The null callback means the result is ignored, and the view moves to login without
		// waiting for it.
		this.logoutUseCase.logout(null);
		view.navigateToLogin(false);
	}

	void checkZippingActions() {
		popupsInteractor.getPopups(selectedSubscription, new InteractorCallback<List<String>>() {

			@Override
			public void onSuccess(List<String> pendingPopups) {
				// A null or empty list is treated as "nothing to show" and the view is not called.
				if(pendingPopups != null && !pendingPopups.isEmpty()){
					view.onReceivePopUps(pendingPopups);
				}
			}

			@Override
			public void onError(ErrorBundle errorBundle) {
				//Ignore
				Log.d(TAG, "Error getting Zipping actions");
			}
		});
	}

	void addPendingDeepLink(DeepLinkDto deepLink){
		pendingDeepLinkManager.addPendingDeepLink(deepLink);
	}

	/**
	 * On success the view gets the list, the selection and the menu, in that order, before the
	 * presenter navigates and then closes loading. Errors go to manageError with false, the same
	 * flag the subscription load uses.
	 */
	private final InteractorCallback<List<MenuEntry>> menuListener = new InteractorCallback<List<MenuEntry>>() {

		@Override
		public void onSuccess(List<MenuEntry> entries) {
			Log.d(TAG, "Received menu");
			view.onSubscriptionsLoaded(subscriptionList, selectedSubscription);
			view.onSubscriptionChange(selectedSubscription);
			view.onMenuOptionsLoaded(entries, selectedSubscription);
			navigateToFragment();
			hideLoading();
		}

		@Override
		public void onError(ErrorBundle errorBundle) {
			hideLoading();
			manageError(errorBundle, false);
		}

	};

	private final InteractorCallback<List<SubscriptionBo>> subscriptionsListener = new InteractorCallback<List<SubscriptionBo>>() {

		@Override
		public void onSuccess(List<SubscriptionBo> subscriptions) {
			// A null or empty result means there is no line to show, so the user is told about
			// logout and no menu is requested.
			if (subscriptions != null && !subscriptions.isEmpty()) {
				HomePresenter.this.subscriptionList = subscriptions;
				selectSuscription(subscriptions);
				Log.d(TAG, "Received subscriptions, requesting menu");
				menuUseCase.getMenu(selectedSubscription, menuListener);
			} else {
				HomePresenter.this.view.showLogoutMessage();
			}
		}

		@Override
		public void onError(ErrorBundle errorBundle) {
			hideLoading();
			manageError(errorBundle, false);
		}

	};

	/**
	 * The first load picks the default subscription. Later loads keep the same line, matched by
	 * MSISDN, but replace it with the freshly loaded object.
	 */
	private void selectSuscription(List<SubscriptionBo> subscriptions) {
		if (selectedSubscription == null) {
			this.selectedSubscription = getDefaultSubscription();
		} else {
			updateDataSubscription(subscriptions);
		}
	}

	private SubscriptionBo getDefaultSubscription() {
		// Returns the first subscription flagged as default, or else the first in the list; the
		// caller has already checked that the list is non-empty.
		for (SubscriptionBo subscription: subscriptionList) {
			if (subscription.isDefaultSubscription()) {
				return subscription;
			}
		}
		return subscriptionList.get(0);
	}

	private void updateDataSubscription(List<SubscriptionBo> subscriptions) {
		for (SubscriptionBo subscription : subscriptions) {
			// Lines are matched by MSISDN, not by object equality, because the list holds new
			// objects after each load.
			if (selectedSubscription.getMsisdn().equals(subscription.getMsisdn())) {
				goToHome = checkGoHomeIsNecessary(subscription);
				selectedSubscription = subscription;
				return;
			}
		}
		// The previously selected line is no longer present, so any error dialog is dismissed and
		// the first subscription takes over, with goToHome worked out against it.
		view.dismissErrorDialog();
		goToHome = checkGoHomeIsNecessary(subscriptionList.get(0));
		this.selectedSubscription = subscriptionList.get(0);
	}

	private void navigateToFragment() {
		Fragment fragment = view.getCurrentFragment();
		// No current fragment, for example with HomeView.DEFAULT, is handled like a forced return
		// home.
		if (goToHome || fragment == null) {
			initHome();
		} else if (fragment instanceof SubscriptionChangesListener) {
			((SubscriptionChangesListener)fragment).updateSubscription(selectedSubscription);
		} else {
			view.refreshFragment(fragment);
		}
	}

	private void initHome() {
		// Tab 0 is selected before home opens. An ACTIVE line opens the web home; any other state
		// opens pending orders.
		this.view.changeSelectedTab(0);
		if(selectedSubscription.getSubStatesTypeWS() == SubscriptionState.ACTIVE) {
			Log.d(TAG, "Navigating to webview with new suscription list");
			navigateToHome();
		} else{
			Log.d(TAG, "Navigating to pending orders");
			navigateToPendingOrders();
		} 
		// The deep link is processed only after the home fragment is opened, so the linked screen
		// ends up on top of it.
		if(pendingDeepLinkManager.isHasPendingDeepLink()){
			changeSubscriptionAndOpenScreen();
		}
	}

	private void hideLoading() {
		if (mustShowLoading) {
			this.view.hideLoading();
		}
	}
	
	private void managePendingDeepLink(DeepLinkDto deepLinkDto){
		if(deepLinkDto != null){
			// The pending flag is cleared before the screen opens, so a later initHome does not
			// replay the same link.
			pendingDeepLinkManager.setHasPendingDeepLink(false);
			pendingDeepLinkManager.reportPushOpened(deepLinkDto);
			view.openScreen(deepLinkDto.getScreenId(), selectedSubscription);
		}
	}

	private boolean checkGoHomeIsNecessary(SubscriptionBo newSubscription) {
		// A pending deep link always forces home, so that initHome can run the link.
		if (pendingDeepLinkManager.isHasPendingDeepLink()) {
			return true;
		}
		Fragment currentFragment = view.getCurrentFragment();
		boolean isInvoiceList = currentFragment instanceof InvoiceListFragment;
		boolean isRechargeWebview = (currentFragment instanceof WebAppFragment && "RECARGAS".equals(((WebAppFragment)currentFragment).getCurrentKey()));
		//First check - Needed change point home in invoiceList or Recharge for pre/post
		//Second check - Needed change point non active <-> active
		return (selectedSubscription.getPayType() != newSubscription.getPayType() && (isInvoiceList || isRechargeWebview))
				|| (selectedSubscription.getSubStatesTypeWS() != SubscriptionState.ACTIVE && newSubscription.getSubStatesTypeWS() == SubscriptionState.ACTIVE)
				|| (selectedSubscription.getSubStatesTypeWS() == SubscriptionState.ACTIVE && newSubscription.getSubStatesTypeWS() != SubscriptionState.ACTIVE);
	}

	private void checkExpiredSession() {
		// For example, a resume 3 s after the last probe returns here, and one at 8 s probes and
		// resets the timestamp. Resumes before any subscription is selected never probe.
		if (SystemClock.elapsedRealtime() - this.lastResumeTime <= TimeUnit.SECONDS.toMillis(5)) {
			return;
		} else if (this.selectedSubscription == null) {
			return;
		}
		Log.d(TAG, "Call api for session expired checking");
		this.lastResumeTime = SystemClock.elapsedRealtime();
		this.checkExpirationUseCase.getLimits(selectedSubscription, new InteractorCallback<ConsumptionLimits>() {
			@Override
			public void onSuccess(ConsumptionLimits result) {
				//Only errors matter here
			}

			@Override
			public void onError(ErrorBundle errorBundle) {
				// The true flag marks this error as coming from the background session probe
				// rather than a user-visible load.
				manageError(errorBundle, true);
			}

		});
	}

	/**
	 * Matches on the subscriber id rather than the MSISDN; a null id or a list that has not been
	 * loaded yet gives null.
	 */
	private SubscriptionBo findSubscriptionById(String subscriptionId) {
		if(this.subscriptionList == null){
			return null;
		}
		for(SubscriptionBo currentSubscription : this.subscriptionList){
			String currentId = currentSubscription.getSubscriberId();
			if(subscriptionId != null && subscriptionId.equals(currentId)){
				return currentSubscription;
			}
		}
		return null;
	}
}
