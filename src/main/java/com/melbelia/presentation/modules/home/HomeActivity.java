/*
 * Runs the home screen: a toolbar with a line selector, a side drawer menu, a footer tab bar and a
 * frame whose fragments are swapped on request of the injected HomePresenter through the HomeView
 * callbacks. The presenter loads subscriptions and menu options and calls back into
 * onSubscriptionsLoaded, onMenuOptionsLoaded and onSubscriptionChange, which wire listeners that
 * send user choices back to the presenter or to the shared HomeNavigation instance. openFragment
 * resets to a root screen and openDetailFragment stacks screens over it; subscreensOnTheStack
 * counts those stacked screens and is also the tag of the top fragment, so it must stay in step
 * with the fragment back stack.
 */
package com.melbelia.presentation.modules.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.data.bean.menu.MenuEntry;
import com.melbelia.domain.bean.subscription.PayType;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.bean.subscription.SubscriptionState;
import com.melbelia.presentation.common.BaseActivity;
import com.melbelia.presentation.common.bean.deeplink.DeepLinkDto;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.manager.CoachMarkManager;
import com.melbelia.presentation.common.manager.PermissionManager;
import com.melbelia.presentation.common.views.dialog.MelbeliaDialog;
import com.melbelia.presentation.common.views.footer.FooterToolbar;
import com.melbelia.presentation.common.views.lineselector.LineSelector;
import com.melbelia.presentation.common.views.menuview.SideMenu;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.home.di.DaggerHomeComponent;
import com.melbelia.presentation.modules.invoicelist.InvoiceListFragment;
import com.melbelia.presentation.modules.login.LoginActivity;
import com.melbelia.presentation.modules.notificationdialog.NotificationDialog;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoiceFragment;
import com.melbelia.presentation.modules.webview.WebAppFragment;

import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HomeView {
    /**
     * Bundle keys under which the detail-stack count and the selected footer tab survive activity
     * recreation.
     */
    static final String STATE_SUBSCREEN = "subscreenState";
    static final String STATE_SELECTED_FOOTER = "footerState";

    /**
     * Set by setupComponent through the home component; onCreate calls presenter.bind, so it must
     * already be filled by then.
     */
    @Inject
    HomePresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_selector)
    LineSelector lineSelector;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.navigation_view)
    SideMenu sideMenu;
    @BindView(R.id.footer_toolbar)
    FooterToolbar footerToolbar;
    @BindView(R.id.menuButton)
    ImageButton btMenu;
    @BindView(R.id.backButton)
    ImageButton btBack;

    /**
     * Set to this activity in onCreate and used to show the default-line dialog from inside the
     * anonymous selector listener.
     */
    private HomeActivity context;

    /**
     * Number of detail fragments added over the root one, and also the tag of the topmost
     * fragment: the root gets tag "0" and each detail the incremented count. Example: root plus
     * two details gives a count of 2 and tags "0", "1", "2".
     */
    private int subscreensOnTheStack;

    /**
     * Footer tab last chosen (0 home, 1 consumptions, 2 invoice or recharge, 3 my rate);
     * showFirstNavigation reselects it after detail mode has shown tab -1.
     */
    private int selectedFooterIndex;

    /**
     * Listens for local "deepLinkReceived" broadcasts; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver deepLinkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DeepLinkDto deepLinkDto = intent.getParcelableExtra("deep_link");
            // Broadcasts without a "deep_link" extra are ignored; otherwise the link is queued on
            // the presenter first, then the presenter is asked to change subscription and open the
            // screen.
            if (deepLinkDto != null) {
                HomeActivity.this.presenter.addPendingDeepLink(deepLinkDto);
                HomeActivity.this.presenter.changeSubscriptionAndOpenScreen();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        // The decor view is kept out of accessibility; onBackPressed later marks the revealed
        // fragment's view as important again.
        ViewCompat.setImportantForAccessibility(getWindow().getDecorView(), View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        setTitle(R.string.accessibility_home);

        presenter.bind(this);

        ButterKnife.bind(this);

        // Restores the stack count and tab saved in onSaveInstanceState; on a fresh start both
        // stay 0.
        if (savedInstanceState != null) {
            subscreensOnTheStack = savedInstanceState.getInt(STATE_SUBSCREEN);
            selectedFooterIndex = savedInstanceState.getInt(STATE_SELECTED_FOOTER);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false); // the title is for accessibility; the line selector shows in its place
        context = this;

        // Subscriptions load at once only if contact permission is already granted; otherwise the
        // request's outcome reaches onRequestPermissionsResult, which hands it to
        // PermissionManager with the presenter.
        if (!PermissionManager.isContactPermissionGranted(this)) {
            PermissionManager.askForContactPermission(this);
        } else {
            presenter.loadSubscriptions(true);
        }

        LocalBroadcastManager.getInstance(this).registerReceiver((deepLinkReceiver),
                new IntentFilter("deepLinkReceived")
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Results are routed by request code; the invoice cases go to the presenter and invoice of
        // the matching visible fragment and are dropped if none is visible, and unknown codes are
        // ignored.
        switch (requestCode) {
            case GlobalConstants.READ_CONTACT_PERMISSION: {
                PermissionManager.onRequestContactPermissionsResult(this.presenter, grantResults);
                break;
            }
            case GlobalConstants.SD_INVOICE_PERMISSION: {
                InvoiceListFragment invoiceListFragment = (InvoiceListFragment) getVisibleFragment("INVOICE_FRAGMENT");
                if (invoiceListFragment != null) {
                    PermissionManager.onRequestSDInvoicePermissionsResult(invoiceListFragment.getPresenter(),
                            invoiceListFragment.getInvoice(), grantResults);
                }
                break;
            }
            case GlobalConstants.SD_PENDING_INVOICE_PERMISSION: {
                PendingInvoiceFragment pendingInvoiceFragment = (PendingInvoiceFragment) getVisibleFragment("PENDING_INVOICE_FRAGMENT");
                if (pendingInvoiceFragment != null) {
                    PermissionManager.onRequestSDPendingInvoicePermissionsResult(pendingInvoiceFragment.getPresenter(),
                            pendingInvoiceFragment.getInvoice(), grantResults);
                }
                break;
            }
        }
    }

    // Returns the last visible invoice list fragment, or pending invoice fragment for any other tag
    public Fragment getVisibleFragment(final String fragmentTag) {
        // Null entries and hidden fragments are skipped and the last match wins; the result is
        // null when nothing matches or the manager returns no list.
        Fragment visibleFragment = null;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if ((fragment != null) && (fragment.isVisible())) {
                    if (fragmentTag.equals("INVOICE_FRAGMENT")) {
                        if (fragment instanceof InvoiceListFragment) {
                            visibleFragment = fragment;
                        }
                    } else {
                        if (fragment instanceof PendingInvoiceFragment) {
                            visibleFragment = fragment;
                        }
                    }
                }
            }
        }
        return visibleFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Both counters are written before the superclass saves its own state.
        outState.putInt(STATE_SUBSCREEN, subscreensOnTheStack);
        outState.putInt(STATE_SELECTED_FOOTER, selectedFooterIndex);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onDestroy() {
        // Teardown undoes onCreate's setup; HomeNavigation is told to release this activity
        // because the shared instance was given it through with(this).
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deepLinkReceiver);
        presenter.unbind();
        HomeNavigation.getInstance().release(this);
        super.onDestroy();
    }

    @Override
    protected void setupComponent(ApplicationComponent melbeliaApplication) {
        // Builds the home component on top of the application component and injects this
        // activity's presenter.
        DaggerHomeComponent.builder()
                .applicationComponent(melbeliaApplication)
                .build()
                .inject(this);
    }

    @OnClick(R.id.backButton)
    public void onToolbarBackButtonPressed(View view) {
        // Sends a full back key press, down then up, so the toolbar back button goes through the
        // same key handling as the device key and ends in onBackPressed.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @OnClick(R.id.menuButton)
    public void onMenuButtonPressed(View view) {
        // Toggles the drawer; the line selector is closed in either case.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            closeSideMenu();
        } else {
            openSideMenu();
        }
        lineSelector.closeSelector();
    }

    @OnClick(R.id.logout)
    public void logout(View view) {
        presenter.logout();
    }

    @Override
    public void onSubscriptionsLoaded(List<SubscriptionBo> subscriptionList, SubscriptionBo subscription) {
        // Each call sets a new listener, replacing the one from the previous load.
        lineSelector.setSelectorSubscription(subscriptionList, subscription);
        lineSelector.setLineSelectorListener(new LineSelector.LineSelectorListener() {
            @Override
            public void onChangeSubscription(SubscriptionBo subscription) {
                presenter.changeSubscription(subscription);
            }

            @Override
            public void onChangeDefaultSubscription(final SubscriptionBo subscription) {
                // Asks for confirmation showing the line's msisdn; accepting updates the default
                // both in the presenter and in the selector, and cancelling changes nothing.
                MelbeliaDialog dialog = MelbeliaDialog.customDialog(HomeActivity.this.getString(R.string.default_line_dialog_title), null,
                        HomeActivity.this.getString(R.string.default_line_dialog_message, subscription.getMsisdn()),
                        HomeActivity.this.getString(R.string.button_dialog_cancel),
                        HomeActivity.this.getString(R.string.button_dialog_accept), R.drawable.ic_star);
                dialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
                    @Override
                    public void onAcceptButtonClick() {
                        HomeActivity.this.presenter.changeDefaultSubscription(subscription);
                        HomeActivity.this.lineSelector.setDefaultLine(subscription);
                    }

                    @Override
                    public void onCancelButtonClick() {

                    }
                });
                dialog.show(context);
            }
        });
    }

    @Override
    public void onMenuOptionsLoaded(List<MenuEntry> optionList, SubscriptionBo subscription) {
        // The shared HomeNavigation is bound to this activity and subscription, takes the menu
        // options and then serves as the side menu's listener.
        HomeNavigation homeNavigation = HomeNavigation.getInstance()
                .with(this)
                .subscription(subscription);
        homeNavigation.setMenuOptions(optionList);
        sideMenu.setMenuEntries(optionList);
        sideMenu.setMenuListener(homeNavigation);
        footerToolbar.setFooterToolbarListener(new FooterToolbar.FooterToolbarListener() {
            @Override
            public void onTabSelected(int selectedTabIndex) {
                lineSelector.closeSelector();
                // Tabs 0 to 3 map to the goTo methods; any other index only closes the selector.
                switch (selectedTabIndex) {
                    case 0:
                        goToHome();
                        break;
                    case 1:
                        goToConsumptions();
                        break;
                    case 2:
                        goToInvoiceOrRecharge();
                        break;
                    case 3:
                        goToMyRate();
                        break;
                }
            }
        });

        // Coach marks are shown only for an active subscription, placed over the footer's
        // consumption and rate buttons.
        if (subscription.getSubStatesTypeWS() == SubscriptionState.ACTIVE) {
            CoachMarkManager coachMarkManager = new CoachMarkManager(this);
            coachMarkManager.setConsumptionCirclePosition(footerToolbar.findViewById(R.id.consumption_button));
            coachMarkManager.setMyRateCirclePosition(footerToolbar.findViewById(R.id.rate_button));
            coachMarkManager.showCoachMark();
        }
    }

    @Override
    public void onSubscriptionChange(SubscriptionBo subscription) {
        // The footer is hidden for any non-active subscription, and the pay type picks its
        // post-paid or pre-paid layout.
        if (subscription.getSubStatesTypeWS() != SubscriptionState.ACTIVE) {
            footerToolbar.setVisibility(View.GONE);
        } else {
            footerToolbar.setVisibility(View.VISIBLE);
        }
        if (subscription.getPayType() == PayType.PostPaid) {
            footerToolbar.setPostPayType();
        } else {
            footerToolbar.setPrePayType();
        }
        sideMenu.setLineInfo(subscription);

        CoachMarkManager coachMarkManager = new CoachMarkManager(this);
        // checkZippingActions runs only once the coach mark has been shown.
        if (coachMarkManager.isCoachmarkShowed()) {
            presenter.checkZippingActions();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs on the count before it drops: at 2 or more the detail controls stay, since a detail
        // remains after the pop; at 1 or 0 the root controls return. Example: count 1 shows first
        // navigation, then the pop leaves the root with tag "0".
        updateStateNavigation();
        // At the root the task is sent to the background rather than finishing the activity.
        if (subscreensOnTheStack == 0) {
            try {
                moveTaskToBack(true);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            // The pop is immediate so the decrement and getCurrentFragment then see the revealed
            // fragment, whose view was hidden from accessibility by openDetailFragment and is made
            // visible again.
            getSupportFragmentManager().popBackStackImmediate();
            subscreensOnTheStack--;
            Fragment fragment = getCurrentFragment();
            ViewCompat.setImportantForAccessibility(fragment.getView(), View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public void updateStateNavigation() {
        if (subscreensOnTheStack > 1) {
            showDetailedNavitation();
        } else {
            showFirstNavigation();
        }
    }

    @Override
    public void navigateToLogin(boolean isSessionExpired) {
        // Opens login with the modal-dismiss animation and finishes this activity.
        LoginActivity.open(this, isSessionExpired);
        overridePendingTransition(R.anim.activity_dismiss_modal_in, R.anim.activity_dismiss_modal_out);
        finish();
    }

    @Override
    public void openFragment(Fragment fragment) {
        closeSideMenu();
        showFirstNavigation();
        // Resetting the count before the replace gives the root fragment tag "0", which
        // getCurrentFragment then finds; the commit runs synchronously and is skipped while
        // finishing.
        subscreensOnTheStack = 0;

        if (!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame, fragment, String.valueOf(subscreensOnTheStack))
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void openDetailFragment(Fragment fragment) {
        closeSideMenu();

        Fragment currentVisibleFragment = getCurrentFragment();

        // A detail opens only over an existing fragment of a different class, or over a
        // WebAppFragment; otherwise the call does nothing, so the same screen is not stacked
        // twice.
        if (currentVisibleFragment != null
                && (!currentVisibleFragment.getClass().equals(fragment.getClass())
                || currentVisibleFragment instanceof WebAppFragment)) {
            showDetailedNavitation();
            // Incremented before the add so the new fragment's tag equals the new count.
            subscreensOnTheStack++;

            if (!isFinishing()) {
                // The new fragment is added, not replaced, so the covered one stays; it is hidden
                // from accessibility, and addToBackStack lets onBackPressed pop the new one off.
                ViewCompat.setImportantForAccessibility(currentVisibleFragment.getView(), View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                R.anim.activity_in,
                                R.anim.activity_out,
                                R.anim.activity_back_in,
                                R.anim.activity_back_out)
                        .add(R.id.frame, fragment, String.valueOf(subscreensOnTheStack))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void refreshFragment(Fragment fragment) {
        if (!isFinishing()) {
            // Detaching and attaching in one transaction rebuilds the fragment's view while
            // keeping the same fragment instance.
            getSupportFragmentManager()
                    .beginTransaction()
                    .detach(fragment)
                    .attach(fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void changeSelectedTab(int selectedTabIndex) {
        closeSideMenu();

        // Stored so showFirstNavigation can reselect this tab after a detail screen.
        selectedFooterIndex = selectedTabIndex;
        this.footerToolbar.setSelectedTab(selectedFooterIndex);
    }

    @Override
    public void goToHome() {
        // Each footer target selects its tab first, then asks the presenter to navigate.
        changeSelectedTab(0);
        presenter.navigateToHome();
    }

    @Override
    public void goToConsumptions() {
        changeSelectedTab(1);
        presenter.navigateToUsage();
    }

    @Override
    public void goToInvoiceOrRecharge() {
        changeSelectedTab(2);
        presenter.navigateToInvoice();
    }

    @Override
    public void goToMyRate() {
        changeSelectedTab(3);
        presenter.navigateToMyRate();
    }

    /**
     * These two navigate without changing the selected footer tab.
     */
    public void goToExtraBundles() {
        presenter.navigateToExtraBundles();
    }
    
    public void goToLimits() {
        presenter.navigateToLimits();
    }

    @Override
    public void onReceivePopUps(List<String> popUpList) {
        NotificationDialog.customDialog(popUpList).show(this);
    }

    @Override
    public void reloadSubscriptions() {
        presenter.reloadSubscriptions();
    }

    @Override
    public void showLogoutMessage() {
        // Error dialog for having no active subscription; accepting it logs out, and the listener
        // is attached after show.
        MelbeliaDialog melbeliaDialog = MelbeliaDialog.newErrorDialog(null, getString(R.string.not_active_subscriptions), null, null);
        melbeliaDialog.show(this);
        melbeliaDialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
            @Override
            public void onAcceptButtonClick() {
                HomeActivity.this.presenter.logout();
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
    }

    @Override
    public Fragment getCurrentFragment() {
        // Looks up the fragment tagged with the current count; returns null if none has that tag.
        return getSupportFragmentManager().findFragmentByTag(String.valueOf(subscreensOnTheStack));
    }

    @Override
    public void openScreen(String screenName, SubscriptionBo subscription) {
        // Opens a named screen through the shared HomeNavigation bound to this activity and the
        // given subscription.
        HomeNavigation
                .getInstance()
                .with(this)
                .subscription(subscription)
                .openScreen(screenName);
    }

    public static void open(Context context) {
        // A null context is ignored and nothing starts.
        if (context != null) {
            context.startActivity(new Intent(context, HomeActivity.class));
        }
    }

    /**
     * Root mode: menu shown, back button hidden while keeping its space, selector enabled, drawer
     * unlocked and the stored tab reselected.
     */
    public void showFirstNavigation() {
        this.btMenu.setVisibility(View.VISIBLE);
        this.btBack.setVisibility(View.INVISIBLE);
        this.lineSelector.setEnabled(true);
        this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        this.footerToolbar.setSelectedTab(selectedFooterIndex);
    }

    /**
     * Detail mode: only back is shown, the selector is disabled, the drawer is locked closed and
     * tab -1 leaves no footer tab selected.
     */
    public void showDetailedNavitation() {
        this.btMenu.setVisibility(View.INVISIBLE);
        this.btBack.setVisibility(View.VISIBLE);
        this.lineSelector.setEnabled(false);
        this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        this.footerToolbar.setSelectedTab(-1);
    }

    private void openSideMenu() {
        drawer.openDrawer(GravityCompat.START);
    }

    private void closeSideMenu() {
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Returns whatever subscription the presenter currently holds.
     */
    public SubscriptionBo getSubscription() {
        return presenter.getSubscription();
    }

    @Override
    protected String setScreenName() {
        // Returns null as this activity's screen name.
        return null;
    }
}
