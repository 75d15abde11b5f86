/*
 * Routes side-menu selections to screens of the home activity. A single lazily created instance
 * keeps the bound HomeActivity, the current subscription, the menu entries and extra data between
 * calls. Callers bind an activity with with() and supply the other state, then clicks arrive
 * through onClickMenuEntry, which hands the entry id to openScreen. openScreen either calls a
 * navigation method on the activity, builds a fragment (often a web fragment given a path, the
 * subscription and extra data) to open as a detail screen, looks up a promo URL among the menu
 * entries, or offers the Play Store for ids it does not know. An activity must be bound before
 * openScreen runs, since its branches call methods on it.
 */
package com.melbelia.presentation.modules.home;

import android.app.Activity;

import com.melbelia.R;
import com.melbelia.data.bean.menu.MenuEntry;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.utils.SubscriptionUtils;
import com.melbelia.presentation.common.utils.Utils;
import com.melbelia.presentation.common.views.dialog.MelbeliaDialog;
import com.melbelia.presentation.common.views.menuview.SideMenu;
import com.melbelia.presentation.modules.installments.InstallmentsFragment;
import com.melbelia.presentation.modules.limits.LimitsFragment;
import com.melbelia.presentation.modules.mgm.MgmHistoryFragment;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersFragment;
import com.melbelia.presentation.modules.voicemail.VoiceMailFragment;
import com.melbelia.presentation.modules.webview.WebAppFragment;

import java.util.List;
import java.util.Map;

/**
 * Serves as the side menu's click listener and can also be driven directly through openScreen with
 * an id.
 */
public class HomeNavigation implements SideMenu.MenuListener {

    /**
     * State set here outlives each call, so the subscription, menu and extra data stay until
     * replaced, and the activity until replaced or destroyed.
     */
    private static HomeNavigation sideMenuNavigation;
    private HomeActivity homeActivity;
    private SubscriptionBo subscription;
    private List<MenuEntry> menuOptions;
    private Map<String, String> extraData;

    /**
     * Creates the instance on the first call and hands back that same one afterwards; the private
     * constructor keeps other code from making more.
     */
    public static HomeNavigation getInstance() {
        if(sideMenuNavigation == null) {
            sideMenuNavigation = new HomeNavigation();
        }
        return sideMenuNavigation;
    }

    private HomeNavigation(){}

    /**
     * Only a HomeActivity is bound; null or any other activity leaves the earlier binding in
     * place. It returns this so calls chain, e.g. getInstance().with(a).subscription(s).
     */
    public HomeNavigation with(Activity activity) {
        if(activity != null && activity instanceof HomeActivity) {
            homeActivity = (HomeActivity) activity;
        }
        return this;
    }

    public void release(Activity activity) {
        // Only the activity being destroyed is let go; a newer one already bound stays.
        if(homeActivity == activity) homeActivity = null;
    }

    /**
     * The value is stored as given, null included, and passed on to every fragment built from
     * here, except the two static pages.
     */
    public HomeNavigation subscription(SubscriptionBo subscription) {
        this.subscription = subscription;
        return this;
    }

    /**
     * The list is kept by reference and scanned by goToUrl for promo ids; until it is set, promo
     * entries open nothing.
     */
    public void setMenuOptions(List<MenuEntry> menuOptions) {
        this.menuOptions = menuOptions;
    }

    /**
     * The map goes to the dynamic web fragments, except the extra-bundles page, which always gets
     * null.
     */
    public void setExtraData(Map<String, String> extraData) {
        this.extraData = extraData;
    }

    @Override
    public void onClickMenuEntry(MenuEntry entry) {
        // The entry itself must be non-null, since its id is read before any check.
        openScreen(entry.getId());
    }

    public void openScreen(String menuOptionId) {
        // A null id is ignored rather than treated as unknown, so no dialog appears.
        if(menuOptionId == null) return;
        // Upper-casing lets ids in any case match, so "faqs" opens the same page as "FAQS".
        switch(menuOptionId.toUpperCase()) {
            case "MI_LINEA":
                homeActivity.goToHome();
                break;
            case "CAMBIAR_TARIFA":
                homeActivity.goToMyRate();
                break;
            case "FACTURAS":
            case "RECARGAS":
                homeActivity.goToInvoiceOrRecharge();
                break;
            case "BONOS_EXTRA":
                // Prepaid and legacy subscriptions are sent back home instead of to the
                // extra-bundles page.
                if(SubscriptionUtils.isPrepaid(subscription) || SubscriptionUtils.isLegacy(subscription)) {
                    homeActivity.goToHome();
                } else {
                    WebAppFragment fragment = WebAppFragment.newDinamicWeb("BONOS_EXTRA", "/customer/extrabundles/", subscription, null);
                    homeActivity.openDetailFragment(fragment);
                }
                break;
            case "CONSUMOS":
                homeActivity.goToConsumptions();
                break;
            case "TIENDA":
                WebAppFragment webStore = WebAppFragment.newDinamicWeb("TIENDA", "/store/", subscription, extraData);
                homeActivity.openDetailFragment(webStore);
                break;
            case "OUTLET":
                WebAppFragment webOutlet = WebAppFragment.newDinamicWeb("OUTLET", "/store/outlet/", subscription, extraData);
                homeActivity.openDetailFragment(webOutlet);
                break;
            case "LIMITES":
                LimitsFragment limitFragment = LimitsFragment.newInstance(subscription);
                homeActivity.openDetailFragment(limitFragment);
                break;
            case "MGM":
                MgmHistoryFragment fragment = MgmHistoryFragment.newInstance(subscription);
                homeActivity.openDetailFragment(fragment);
                break;
            case "EUROS_REGALO":
                WebAppFragment convertMgmToCredit = WebAppFragment.newDinamicWeb("EUROS_REGALO", "/customer/mgm/change-to-credit/", subscription, extraData);
                homeActivity.openDetailFragment(convertMgmToCredit);
                break;
            case "ROAMING":
                // The test is the reverse of the one above: only non-legacy subscriptions reach
                // the roaming page, and legacy ones go home.
                if(!SubscriptionUtils.isLegacy(subscription)) {
                    WebAppFragment roamingFragment = WebAppFragment.newDinamicWeb("ROAMING", "/customer/extrabundles-roaming/", subscription, extraData);
                    homeActivity.openDetailFragment(roamingFragment);
                } else {
                    homeActivity.goToHome();
                }
                break;
            case "CONTESTADOR":
                VoiceMailFragment voiceMailFragment = VoiceMailFragment.newInstance(subscription);
                homeActivity.openDetailFragment(voiceMailFragment);
                break;
            case "PLAZOS":
                InstallmentsFragment installmentsFragment = InstallmentsFragment.newInstance(subscription);
                homeActivity.openDetailFragment(installmentsFragment);
                break;
            case "ASUNTOS_PENDIENTES":
                PendingOrdersFragment pendingOrdersFragment = PendingOrdersFragment.newInstance(subscription);
                homeActivity.openDetailFragment(pendingOrdersFragment);
                break;
            case "FAQS":
                WebAppFragment faqFragment = WebAppFragment.newDinamicWeb("FAQS", "/faqs/", subscription, extraData);
                homeActivity.openDetailFragment(faqFragment);
                break;
            case "INFORMACION":
                // Static pages are built from a path and type only, with no subscription or extra
                // data.
                WebAppFragment infoFragment = WebAppFragment.newStaticWeb("INFORMACION", "/info", WebAppFragment.WebType.STATIC);
                homeActivity.openDetailFragment(infoFragment);
                break;
            case "CONTACTO":
                WebAppFragment contactFragment = WebAppFragment.newStaticWeb("CONTACTO", "/contact", WebAppFragment.WebType.STATIC);
                homeActivity.openDetailFragment(contactFragment);
                break;
            case "PROFILE":
                WebAppFragment profileFragment = WebAppFragment.newDinamicWeb("PROFILE", "/customer/profile/", subscription, extraData);
                homeActivity.openDetailFragment(profileFragment);
                break;
            // Promo entries have no fixed path; the URL comes from the matching menu entry, looked
            // up by the upper-case id.
            case "PROMO1":
                goToUrl("PROMO1");
                break;
            case "PROMO2":
                goToUrl("PROMO2");
                break;
            case "PROMO3":
                goToUrl("PROMO3");
                break;
            case "PROMO4":
                goToUrl("PROMO4");
                break;
            case "PROMO5":
                goToUrl("PROMO5");
                break;
            // Any id not listed above lands here, so a menu entry this code does not know prompts
            // the user to update the app.
            default:
                showDefaultOptionAlert();
                break;
        }
    }

    /**
     * Scans the entries in order and takes the first one whose id equals entryId exactly and
     * case-sensitively, so the menu's ids must be upper case to match. With no match, or a null
     * URL, nothing opens and no dialog shows.
     */
    private void goToUrl(String entryId) {
        if(menuOptions == null) return;
        String url = null;
        for(MenuEntry entry : menuOptions) {
            if(entry.getId().equals(entryId)) {
                url = entry.getUrl();
                break;
            }
        }
        if(url != null) {
            // A slash is appended so the URL ends like the fixed paths above; "/promo/a" becomes
            // "/promo/a/".
            WebAppFragment fragment = WebAppFragment.newDinamicWeb(entryId, url + "/", subscription, extraData);
            homeActivity.openDetailFragment(fragment);
        }
    }

    /**
     * Builds an error dialog with no title, the default-option message, an update button and a
     * close button.
     */
    private void showDefaultOptionAlert() {
        MelbeliaDialog dialog =
                MelbeliaDialog.newErrorDialog(null,
                        homeActivity.getString(R.string.default_option_message),
                        homeActivity.getString(R.string.button_dialog_update),
                        homeActivity.getString(R.string.button_dialog_close));
        dialog.show(homeActivity);
        // The listener is attached after show(). The accept button opens the Play Store for the
        // bound activity, and cancel adds no action of its own.
        dialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
            @Override
            public void onAcceptButtonClick() {
                Utils.navigateToPlayStore(homeActivity);
            }

            @Override
            public void onCancelButtonClick() {
                //Nothing to do
            }
        });
    }
}
