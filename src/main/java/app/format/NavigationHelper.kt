/*
 * Maps a screen-id string to a navigation destination and records which menu and submenu entry
 * that screen belongs to. The Fragment and Activity entry points and the two defaults helpers all
 * end in NavController.navigateTo. That function first logs a "navigateTo" analytics event through
 * the activity, then writes CurrentUserData.menuOptionId and subMenuOptionId, in many branches
 * refreshes the bottom navigation, and only then calls navigate. Several branches build webview
 * arguments from AppConfig.baseUrl and merge the caller's bundle on top. Some ids open an
 * in-development dialog instead of navigating, and an id matched by no branch opens the update-app
 * dialog.
 */
package app.format

import android.app.Activity
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.config.AppConfig
import app.model.MenuOption
import app.model.PaymentConstants
import app.model.ProductType
import app.model.ScreenId
import app.model.WebviewType
import app.ui.dialog.LogLevel
import app.ui.dialog.alertDialogDefaults
import melbelia.R
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseActivity
import melbelia.presentation.features.MainActivity

/**
 * Entry point for fragments: uses the fragment's own NavController and hosting activity, and runs
 * on the calling thread without the runOnUiThread wrap that the Activity variant uses.
 */
fun Fragment.navigateTo(
    screenId: String,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null,
) {
    // The try covers the controller lookup, requireActivity, the analytics cast and every branch
    // below. A ClassCastException from closeMainMenu or an id missing from the graph also ends
    // here, with nothing done after the failing step; menu state written before the failure stays
    // written.
    try {
        // Throws IllegalStateException when the fragment is not inside a NavHostFragment, which
        // the catch then swallows.
        val navController = findNavController()
        // requireActivity throws once the fragment is detached, which is caught as well; the
        // activity is used for logging, dialogs and the bottom-navigation refresh.
        navController.navigateTo(
            requireActivity(), screenId, bundle, navOptions, navExtras
        )
    } catch (e: Exception) {
        // Navigation failures are ignored
        LogLevel.VERBOSE
    }
}

/**
 * Entry point for activities: resolves the NavController from the view
 * R.id.nav_menu_host_fragment, so it works only in an activity whose layout holds that host.
 */
fun Activity.navigateTo(
    screenId: String,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null,
) {
    // Unlike the Fragment variant, nothing here catches failures. A missing R.id.nav_menu_host_fragment
    // controller or an activity that is not a BaseActivity throws out of the posted block.
    // runOnUiThread runs the block at once when already on the UI thread, and posts it otherwise.
    runOnUiThread {
        // Passing this makes the same activity the analytics logger and the target of
        // closeMainMenu, so it must be a BaseActivity and, for branches that refresh the menu, a
        // MainActivity.
        findNavController(R.id.nav_menu_host_fragment).navigateTo(
            this, screenId, bundle, navOptions, navExtras
        )
    }
}

// Logs the navigation event, updates the selected menu options and opens the destination of screenId
fun NavController.navigateTo(
    alertDialogActivity: Activity,
    screenId: String,
    bundle: Bundle?,
    navOptions: NavOptions?,
    navExtras: Navigator.Extras?,
) {
    // ----------- analytics ---------------
    val bundleEvent = bundleOf(
        "next_screen" to screenId
    )
    // Caller entries are added after "next_screen", and putAll replaces equal keys, so a caller
    // key "next_screen" overwrites the logged id; e.g. screenId "a" with bundle {next_screen: "b"}
    // logs "b".
    bundle?.let {
        bundleEvent.putAll(it)
    }
    (alertDialogActivity as BaseActivity<*, *>).logEvent("navigateTo", bundleEvent)
    // -----------------------------------------------

    // ----------- navigation ---------------
    when (ScreenId.parseId(screenId)) {
        // LOGIN, RECUPERAR_CLAVE, CONFIGURACION_DE_ENTORNOS and BIENVENIDA forward every argument
        // and leave menuOptionId and subMenuOptionId untouched.
        ScreenId.LOGIN -> navigate(R.id.homeFragment, bundle, navOptions, navExtras)
        ScreenId.RECUPERAR_CLAVE -> navigate(
            R.id.recoverPasswordFragment, bundle, navOptions, navExtras
        )

        ScreenId.CONFIGURACION_DE_ENTORNOS -> navigate(
            R.id.configEnvFragment, bundle, navOptions, navExtras
        )

        ScreenId.BIENVENIDA -> navigate(
            R.id.loginFragment, bundle, navOptions, navExtras
        )

        ScreenId.INICIO -> {
            // Only the menu entry changes; subMenuOptionId keeps whatever an earlier navigation
            // wrote.
            CurrentUserData.menuOptionId = MenuOption.INICIO
            navigate(
                R.id.navigation_home, bundle, navOptions, navExtras
            )
        }

        // No menu state is written, so the selection stays that of the previous screen.
        ScreenId.LISTA_DE_PRODUCTOS -> {
            navigate(
                R.id.productListFragment, bundle, navOptions, navExtras
            )
        }

        // Both ids reach the same destination with the same submenu TOTAL, so after this branch
        // the two cannot be told apart.
        ScreenId.CONSUMO, ScreenId.TOTAL -> {
            CurrentUserData.menuOptionId = MenuOption.CONSUMO
            CurrentUserData.subMenuOptionId = MenuOption.TOTAL
            navigate(
                R.id.navigation_consumption, bundle, navOptions, navExtras
            )
        }

        // The three hiring branches set CONTRATACIÓN plus their own submenu and refresh the bottom
        // navigation before navigating; closeMainMenu throws for any activity that is not a
        // MainActivity.
        ScreenId.MÓVIL -> {
            CurrentUserData.menuOptionId = MenuOption.CONTRATACIÓN
            CurrentUserData.subMenuOptionId = MenuOption.MÓVIL
            alertDialogActivity.closeMainMenu()
            navigate(
                R.id.navigation_mobile, bundle, navOptions, navExtras
            )
        }

        ScreenId.FIBRA -> {
            CurrentUserData.menuOptionId = MenuOption.CONTRATACIÓN
            CurrentUserData.subMenuOptionId = MenuOption.FIBRA
            alertDialogActivity.closeMainMenu()
            navigate(
                R.id.navigation_fiber, bundle, navOptions, navExtras
            )
        }

        ScreenId.FIBRA_MÓVIL -> {
            CurrentUserData.menuOptionId = MenuOption.CONTRATACIÓN
            CurrentUserData.subMenuOptionId = MenuOption.FIBRA_MÓVIL
            alertDialogActivity.closeMainMenu()
            navigate(
                R.id.navigation_fiber_mobile, bundle, navOptions, navExtras
            )
        }

        // DATOS, LLAMADAS and SMS share navigation_consumption_detail; the subMenuOptionId written
        // (DATOS, LLAMADAS or SMS_MMS) is the only difference among them in this function.
        ScreenId.DATOS -> {
            CurrentUserData.menuOptionId = MenuOption.CONSUMO
            CurrentUserData.subMenuOptionId = MenuOption.DATOS
            navigate(
                R.id.navigation_consumption_detail, bundle, navOptions, navExtras
            )
        }

        ScreenId.LLAMADAS -> {
            CurrentUserData.menuOptionId = MenuOption.CONSUMO
            CurrentUserData.subMenuOptionId = MenuOption.LLAMADAS
            navigate(
                R.id.navigation_consumption_detail, bundle, navOptions, navExtras
            )
        }

        ScreenId.SMS -> {
            CurrentUserData.menuOptionId = MenuOption.CONSUMO
            CurrentUserData.subMenuOptionId = MenuOption.SMS_MMS
            navigate(
                R.id.navigation_consumption_detail, bundle, navOptions, navExtras
            )
        }

        // Only the menu entry is written; subMenuOptionId is left as it was.
        ScreenId.FACTURAS -> {
            CurrentUserData.menuOptionId = MenuOption.FACTURAS
            navigate(
                R.id.navigation_bills, bundle, navOptions, navExtras
            )
        }

        // menuOptionId is written before the product type is checked, so it stays TARIFA even when
        // no navigation follows.
        ScreenId.TARIFA -> {
            CurrentUserData.menuOptionId = MenuOption.TARIFA

            // A null subscription, a null product type or any type other than FIBRA, CONTRATO and
            // PREPAGO matches the empty else, so nothing opens and no dialog appears.
            when (CurrentUserData.selectedSubscription?.productType) {
                ProductType.FIBRA -> navigate(
                    R.id.navigation_fiber_tariff, bundle, navOptions, navExtras
                )

                ProductType.CONTRATO, ProductType.PREPAGO -> navigate(
                    R.id.mobileTariffFragment, bundle, navOptions, navExtras
                )

                else -> {}
            }
        }

        // These two tariff screens set only the menu entry and do not refresh the bottom
        // navigation.
        ScreenId.TARIFA_FIBRA_CONFIRMACION -> {
            CurrentUserData.menuOptionId = MenuOption.TARIFA
            navigate(R.id.fiberTariffConfirmationFragment, bundle, navOptions, navExtras)
        }

        ScreenId.TARIFA_RECARGA -> {
            CurrentUserData.menuOptionId = MenuOption.TARIFA
            navigate(R.id.reloadMobileFragment, bundle, navOptions, navExtras)
        }

        // All three bond ids open the same destination; only the submenu differs.
        ScreenId.BONOS, ScreenId.BONOS_REGALO, ScreenId.BONOS_EXTRA -> {
            CurrentUserData.menuOptionId = MenuOption.BONOS
            // The plain BONOS id selects BONOS_EXTRA, while BONOS_REGALO and BONOS_EXTRA take
            // MenuOption.parseId of the raw string. For example, screenId equal to
            // ScreenId.BONOS.id gives BONOS_EXTRA, and screenId equal to ScreenId.BONOS_REGALO.id
            // gives whatever parseId returns for that string.
            CurrentUserData.subMenuOptionId =
                if (screenId == ScreenId.BONOS.id) MenuOption.BONOS_EXTRA else MenuOption.parseId(
                    screenId
                )
            // bundle, navOptions and navExtras are not passed here, so caller arguments never
            // reach the bonds destination.
            navigate(R.id.navigation_bonds)
        }

        ScreenId.RECARGAS, ScreenId.PROGRAMADAS, ScreenId.HISTORIAL -> {
            CurrentUserData.menuOptionId = MenuOption.RECARGAS
            // The submenu comes from MenuOption.parseId applied to the raw screenId string, not
            // from the parsed ScreenId.
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)
            navigate(R.id.reloadFragment, bundle, navOptions, navExtras)
        }

        // No menu state is written and nothing is navigated; only the in-development dialog is
        // shown, on the UI thread.
        ScreenId.CANJEAR -> {
            // Sección en desarrollo
            alertDialogActivity.sectionInDevelopment(screenId)
        }

        ScreenId.TIENDA -> {
            CurrentUserData.menuOptionId = MenuOption.TIENDA
            val sectionTitle = alertDialogActivity.getString(R.string.info_store)
            // The webview arguments are URL, layout type and title; the URL is AppConfig.baseUrl
            // with "mobile-store" appended directly, so the path forms only when baseUrl ends with
            // a separator.
            val bundleWebview = bundleOf(
                PaymentConstants.argUrlWebview to "${AppConfig.baseUrl}mobile-store",
                PaymentConstants.webviewType to WebviewType.WITH_MENU_AND_TITLE.id,
                PaymentConstants.webviewTitle to sectionTitle,
            )
            // Caller entries are merged after the defaults and replace keys they share, so a
            // caller can override the URL, type or title.
            bundle?.let {
                bundleWebview.putAll(it)
            }
            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_web_view, bundleWebview, navOptions, navExtras)
        }

        ScreenId.CONTRATAR_LINEAS_O_FIBRA -> {
            CurrentUserData.menuOptionId = MenuOption.CONTRATAR_LINEAS_O_FIBRA
            val sectionTitle =
                alertDialogActivity.getString(R.string.navigation_hiring_lines_fiber)
            val bundleWebview = bundleOf(
                PaymentConstants.argUrlWebview to "${AppConfig.baseUrl}hiring",
                PaymentConstants.webviewType to WebviewType.WITH_MENU_AND_TITLE.id,
                PaymentConstants.webviewTitle to sectionTitle,
            )
            // The caller bundle both overrides webview arguments and chooses the submenu; when
            // bundle is null, subMenuOptionId is not written and keeps its previous value.
            bundle?.let {
                bundleWebview.putAll(it)
                // getString returns null for a missing key, which falls through to INICIO; e.g.
                // hiring_screen_id equal to ScreenId.FIBRA.id selects FIBRA, and an absent key
                // selects INICIO.
                val hiringScreenId = it.getString("hiring_screen_id")
                CurrentUserData.subMenuOptionId = if (hiringScreenId == ScreenId.FIBRA.id) {
                    MenuOption.FIBRA
                } else if (hiringScreenId == ScreenId.MÓVIL.id) {
                    MenuOption.MÓVIL
                } else if (hiringScreenId == ScreenId.FIBRA_MÓVIL.id) {
                    MenuOption.FIBRA_MÓVIL
                } else {
                    MenuOption.INICIO
                }
            }
            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_web_view, bundleWebview, navOptions, navExtras)
        }

        ScreenId.CAMBIO_DIRECCION_FACTURACION_DATOS_PERSONALES -> {
            // subMenuOptionId is written only inside the bundle?.let below, so a null bundle
            // leaves the previous submenu in place.
            CurrentUserData.menuOptionId = MenuOption.DATOS_PERSONALES
            val sectionTitle = alertDialogActivity.getString(
                R.string.my_account_change_billing_address
            )
            val bundleWebview = bundleOf(
                PaymentConstants.argUrlWebview to "${AppConfig.baseUrl}personal-data/billing-address",
                PaymentConstants.webviewType to WebviewType.DETAIL_CUSTOM_VIEW_GO_BACK.id,
                PaymentConstants.webviewTitle to sectionTitle,
            )
            bundle?.let {
                bundleWebview.putAll(it)
                CurrentUserData.subMenuOptionId = MenuOption.DIRECCION_FACTURACION
            }
            alertDialogActivity.closeMainMenu()
            // navOptions is passed as null here, so any options the caller supplied are dropped
            // for the detail webview.
            navigate(R.id.navigation_web_view_details, bundleWebview, null, navExtras)
        }

        ScreenId.CAMBIO_DIRECCION_ENTREGA_DATOS_PERSONALES -> {
            // Here the menu entry is DIRECCION_DE_LA_ENTREGA itself, and the same value becomes
            // the submenu when a bundle is given.
            CurrentUserData.menuOptionId = MenuOption.DIRECCION_DE_LA_ENTREGA
            val sectionTitle = alertDialogActivity.getString(
                R.string.my_account_change_delivery_address
            )
            val bundleWebview = bundleOf(
                PaymentConstants.argUrlWebview to "${AppConfig.baseUrl}personal-data/delivery-address",
                PaymentConstants.webviewType to WebviewType.DETAIL_CUSTOM_VIEW_GO_BACK.id,
                PaymentConstants.webviewTitle to sectionTitle,
            )
            bundle?.let {
                bundleWebview.putAll(it)
                CurrentUserData.subMenuOptionId = MenuOption.DIRECCION_DE_LA_ENTREGA
            }
            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_web_view_details, bundleWebview, null, navExtras)
        }

        // PENDIENTE forwards every argument but does not refresh the bottom navigation.
        // MIS_PLAZOS, REPARAR_MI_MOVIL and BAJA_PORTABILIDAD below refresh it and navigate without
        // bundle, options or extras.
        ScreenId.PENDIENTE -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.PENDIENTE
            navigate(R.id.managementPendingFragment, bundle, navOptions, navExtras)
        }

        ScreenId.MIS_PLAZOS -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MIS_PLAZOS
            alertDialogActivity.closeMainMenu()
            navigate(R.id.managementDeadlineFragment)
        }

        ScreenId.REPARAR_MI_MOVIL -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.REPARAR_MI_MOVIL
            alertDialogActivity.closeMainMenu()
            navigate(R.id.managementRepairMobileFragment)
        }

        ScreenId.BAJA_PORTABILIDAD -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.BAJA_PORTABILIDAD
            alertDialogActivity.closeMainMenu()
            navigate(R.id.managementLowPortabilityFragment)
        }

        // TV and NETFLIX both select submenu NETFLIX and open tvFragment, so they end in the same
        // state.
        ScreenId.TV, ScreenId.NETFLIX -> {
            CurrentUserData.menuOptionId = MenuOption.TV
            CurrentUserData.subMenuOptionId = MenuOption.NETFLIX
            alertDialogActivity.closeMainMenu()
            navigate(R.id.tvFragment, bundle, navOptions, navExtras)
        }

        // Each MELBELIA_TV branch down to MELBELIA_TV_EFFORTS writes the same TV/MELBELIA_TV pair
        // and refreshes the bottom navigation; they differ only in destination.
        ScreenId.MELBELIA_TV -> {
            CurrentUserData.menuOptionId = MenuOption.TV
            CurrentUserData.subMenuOptionId = MenuOption.MELBELIA_TV
            alertDialogActivity.closeMainMenu()
            navigate(R.id.tvHomeFragment, bundle, navOptions, navExtras)
        }

        // The confirmation id opens the same destination as MELBELIA_TV, with the same menu state.
        ScreenId.MELBELIA_TV_CONFIRMATION -> {
            CurrentUserData.menuOptionId = MenuOption.TV
            CurrentUserData.subMenuOptionId = MenuOption.MELBELIA_TV
            alertDialogActivity.closeMainMenu()
            navigate(R.id.tvHomeFragment, bundle, navOptions, navExtras)
        }

        ScreenId.MELBELIA_TV_CHANGE_PASS -> {
            CurrentUserData.menuOptionId = MenuOption.TV
            CurrentUserData.subMenuOptionId = MenuOption.MELBELIA_TV
            alertDialogActivity.closeMainMenu()
            navigate(R.id.tvHomeChangePasswordFragment, bundle, navOptions, navExtras)
        }

        ScreenId.MELBELIA_TV_CHANGE_USER -> {
            CurrentUserData.menuOptionId = MenuOption.TV
            CurrentUserData.subMenuOptionId = MenuOption.MELBELIA_TV
            alertDialogActivity.closeMainMenu()
            navigate(R.id.tvHomeChangeUserFragment, bundle, navOptions, navExtras)
        }

        ScreenId.MELBELIA_TV_CHANNELS -> {
            CurrentUserData.menuOptionId = MenuOption.TV
            CurrentUserData.subMenuOptionId = MenuOption.MELBELIA_TV
            alertDialogActivity.closeMainMenu()
            navigate(R.id.tvHomeChannelsFragment, bundle, navOptions, navExtras)
        }

        ScreenId.MELBELIA_TV_EFFORTS -> {
            CurrentUserData.menuOptionId = MenuOption.TV
            CurrentUserData.subMenuOptionId = MenuOption.MELBELIA_TV
            alertDialogActivity.closeMainMenu()
            navigate(R.id.tvHomeEffortsFragment, bundle, navOptions, navExtras)
        }

        // NETFLIX_WEBVIEW and MELBELIA_TV_WEBVIEW load the same "hiring" URL as
        // CONTRATAR_LINEAS_O_FIBRA, but with their own title and TV submenu, and they never read
        // hiring_screen_id.
        ScreenId.NETFLIX_WEBVIEW -> {
            CurrentUserData.menuOptionId = MenuOption.TV
            CurrentUserData.subMenuOptionId = MenuOption.NETFLIX
            val sectionTitle: String = alertDialogActivity.getString(R.string.hiringNetflix)
            val bundleWebview = bundleOf(
                PaymentConstants.argUrlWebview to "${AppConfig.baseUrl}hiring",
                PaymentConstants.webviewType to WebviewType.WITH_MENU_AND_TITLE.id,
                PaymentConstants.webviewTitle to sectionTitle,
            )
            bundle?.let {
                bundleWebview.putAll(it)
            }
            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_web_view, bundleWebview, navOptions, navExtras)
        }

        ScreenId.MELBELIA_TV_WEBVIEW -> {
            CurrentUserData.menuOptionId = MenuOption.TV
            CurrentUserData.subMenuOptionId = MenuOption.MELBELIA_TV
            val sectionTitle: String = alertDialogActivity.getString(R.string.hiringMelbeliaTv)
            val bundleWebview = bundleOf(
                PaymentConstants.argUrlWebview to "${AppConfig.baseUrl}hiring",
                PaymentConstants.webviewType to WebviewType.WITH_MENU_AND_TITLE.id,
                PaymentConstants.webviewTitle to sectionTitle,
            )
            bundle?.let {
                bundleWebview.putAll(it)
            }
            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_web_view, bundleWebview, navOptions, navExtras)
        }

        // Every SIM screen from here to SIM_FORWARDING_CALLS writes GESTIONES/MI_TARJETA_SIM and
        // forwards every argument; only MI_TARJETA_SIM itself refreshes the bottom navigation.
        ScreenId.MI_TARJETA_SIM -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            alertDialogActivity.closeMainMenu()
            navigate(R.id.managementSimCardFragment, bundle, navOptions, navExtras)
        }

        ScreenId.SIM_ACTIVATION -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(R.id.managementActivateSimFragment, bundle, navOptions, navExtras)
        }

        ScreenId.SIM_ACTIVATION_QR -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(R.id.managementActivateSimQrFragment, bundle, navOptions, navExtras)
        }

        ScreenId.SIM_ACTIVATION_ICCID -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(R.id.managementActivateSimIccidFragment, bundle, navOptions, navExtras)
        }

        ScreenId.SIM_ACTIVATION_ICCID_DATA -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(
                R.id.managementActivateSimIccidDataFragment, bundle, navOptions, navExtras
            )
        }

        ScreenId.SIM_DUPLICATE -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(R.id.managementDuplicateSimFragment, bundle, navOptions, navExtras)
        }

        ScreenId.SIM_DUPLICATE_FORM_EMAIL_COMFIRM -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(
                R.id.managementDuplicateSimEmailFragment, bundle, navOptions, navExtras
            )
        }

        ScreenId.SIM_DUPLICATE_NO_CHANGE -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(
                R.id.managementDuplicateSimNoChangeFragment, bundle, navOptions, navExtras
            )
        }

        ScreenId.SIM_DUPLICATE_NO_CHANGE_ESIM -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(
                R.id.managementDuplicateSimNoChangeESimFragment, bundle, navOptions, navExtras
            )
        }

        ScreenId.SIM_DUPLICATE_FORM_ADDRES_COMFIRM -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(
                R.id.managementDuplicateSimAddressFragment, bundle, navOptions, navExtras
            )
        }

        ScreenId.SIM_DUPLICATE_FORM_ADDRES_WEBVIEW -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(
                R.id.managementDuplicateSimWebviewFragment, bundle, navOptions, navExtras
            )
        }

        ScreenId.SIM_DUPLICATE_WEBVIEW_PSP -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(
                R.id.managementDuplicateSimWebviewPspFragment, bundle, navOptions, navExtras
            )
        }

        ScreenId.SIM_LOCK_UNLOCK -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(R.id.managementBlockSimFragment, bundle, navOptions, navExtras)
        }

        ScreenId.SIM_PUK -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(R.id.managementPukFragment, bundle, navOptions, navExtras)
        }

        ScreenId.SIM_FORWARDING_CALLS -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.MI_TARJETA_SIM
            navigate(R.id.managementCallForwardingFragment, bundle, navOptions, navExtras)
        }

        // The settings entry refreshes the bottom navigation and navigates without arguments; the
        // tabs variant below writes no menu state at all.
        ScreenId.AVISOS_Y_LIMITES -> {
            CurrentUserData.menuOptionId = MenuOption.CONFIGURACION
            CurrentUserData.subMenuOptionId = MenuOption.AVISOS_Y_LIMITES
            alertDialogActivity.closeMainMenu()
            navigate(R.id.configAlertsLimitsFragment)
        }

        ScreenId.AVISOS_Y_LIMITES_TABS -> {
            navigate(R.id.configAlertsLimitsTabsFragment)
        }

        ScreenId.ROAMING -> {
            CurrentUserData.menuOptionId = MenuOption.CONFIGURACION
            CurrentUserData.subMenuOptionId = MenuOption.ROAMING
            navigate(R.id.configFragment, bundle, navOptions, navExtras)
        }

        ScreenId.CONTESTADOR -> {
            CurrentUserData.menuOptionId = MenuOption.CONFIGURACION
            CurrentUserData.subMenuOptionId = MenuOption.CONTESTADOR
            navigate(R.id.configAnsweringMachineFragment, bundle, navOptions, navExtras)
        }

        ScreenId.CONTACTO -> {
            CurrentUserData.menuOptionId = MenuOption.INFORMACION
            CurrentUserData.subMenuOptionId = MenuOption.CONTACTO
            // CONTACTO builds a fresh bundle holding only the URL and ignores the caller's bundle.
            // The FAQ branches below pass the caller's bundle unchanged and add no URL.
            val webviewBundle = Bundle().apply {
                putString(PaymentConstants.argUrlWebview, "${AppConfig.baseUrl}contact")
            }
            alertDialogActivity.closeMainMenu()
            navigate(R.id.webNavigationFragment, webviewBundle, navOptions, navExtras)
        }

        ScreenId.PREGUNTAS_FRECUENTES -> {
            CurrentUserData.menuOptionId = MenuOption.AYUDA
            CurrentUserData.subMenuOptionId = MenuOption.PREGUNTAS_FRECUENTES
            alertDialogActivity.closeMainMenu()
            navigate(R.id.webNavigationFragment, bundle, navOptions, navExtras)
        }

        // The three FAQ variants share destination and submenu; only menuOptionId (AYUDA, ROAMING
        // or INFORMACION) records where they were opened from.
        ScreenId.PREGUNTAS_FRECUENTES_ROAMING -> {
            CurrentUserData.menuOptionId = MenuOption.ROAMING
            CurrentUserData.subMenuOptionId = MenuOption.PREGUNTAS_FRECUENTES
            alertDialogActivity.closeMainMenu()
            navigate(R.id.webNavigationFragment, bundle, navOptions, navExtras)
        }

        ScreenId.PREGUNTAS_FRECUENTES_INFORMATION -> {
            CurrentUserData.menuOptionId = MenuOption.INFORMACION
            CurrentUserData.subMenuOptionId = MenuOption.PREGUNTAS_FRECUENTES
            alertDialogActivity.closeMainMenu()
            navigate(R.id.webNavigationFragment, bundle, navOptions, navExtras)
        }

        ScreenId.AYUDA -> {
            CurrentUserData.menuOptionId = MenuOption.AYUDA
            alertDialogActivity.closeMainMenu()
            // AYUDA navigates with no arguments, so webNavigationFragment receives neither a URL
            // nor the caller's bundle.
            navigate(R.id.webNavigationFragment)
        }

        ScreenId.PAGO_SEGURO -> {
            // PAGO_SEGURO writes no menu state, does not refresh the bottom navigation and passes
            // only the caller's bundle as webview arguments.
            navigate(R.id.navigation_web_view, bundle, navOptions, navExtras)
        }

        // The five promo ids behave like CANJEAR: dialog only, with no menu state and no
        // navigation.
        ScreenId.PROMO1,
        ScreenId.PROMO2,
        ScreenId.PROMO3,
        ScreenId.PROMO4,
        ScreenId.PROMO5,
            -> {
            // Sección en desarrollo
            alertDialogActivity.sectionInDevelopment(screenId)
        }

        // INFORMACION is filed under CONFIGURACION here, while the FAQ information variant uses
        // INFORMACION as its menu entry.
        ScreenId.INFORMACION -> {
            CurrentUserData.menuOptionId = MenuOption.CONFIGURACION
            CurrentUserData.subMenuOptionId = MenuOption.INFORMACION
            alertDialogActivity.closeMainMenu()
            navigate(R.id.infoFragment)
        }

        // As with LISTA_DE_PRODUCTOS, no menu state is written.
        ScreenId.CONOCE_LA_APP -> {
            navigate(R.id.knowTheAppFragment, bundle, navOptions, navExtras)
        }

        // COMPARTIR and HISTORICO open the same destination without arguments; the submenu is the
        // only difference.
        ScreenId.COMPARTIR -> {
            CurrentUserData.menuOptionId = MenuOption.COMPARTIR_GIGAS
            CurrentUserData.subMenuOptionId = MenuOption.COMPARTIR
            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_share)
        }

        ScreenId.HISTORICO -> {
            CurrentUserData.menuOptionId = MenuOption.COMPARTIR_GIGAS
            CurrentUserData.subMenuOptionId = MenuOption.HISTORICO
            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_share)
        }

        ScreenId.FUNCIONAMIENTO_Y_SALDO, ScreenId.INVITA_A_TUS_AMIGOS, ScreenId.USAR_MIS_EUROS -> {
            CurrentUserData.menuOptionId = MenuOption.INVITA_A_UN_AMIGO
            // The three ids share menu entry and destination and differ only in the submenu that
            // parseId finds for the raw string.
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.invitingFriendsFragment)
        }

        ScreenId.HISTORICO_DETALLE_MOVIMIENTOS -> {
            // uppercase() without a locale converts with Locale.ROOT whatever the device locale;
            // this branch writes no menu state.
            val sectionTitle =
                alertDialogActivity.getString(R.string.share_table_movements).uppercase()
            val bundleWebview = bundleOf(
                PaymentConstants.argUrlWebview to "${AppConfig.baseUrl}mgm-history",
                PaymentConstants.webviewType to WebviewType.DETAIL_CUSTOM_VIEW.id,
                PaymentConstants.webviewTitle to sectionTitle,
            )
            bundle?.let {
                bundleWebview.putAll(it)
            }
            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_web_view_custom, bundleWebview, navOptions, navExtras)
        }

        // From here to FACTURAS_LINEAS_ANTIGUAS, each branch writes a fixed menu entry plus the
        // parseId submenu, refreshes the bottom navigation and navigates without bundle, options
        // or extras, so caller arguments are dropped.
        ScreenId.DATOS_PERSONALES -> {
            CurrentUserData.menuOptionId = MenuOption.MI_CUENTA
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_personal_data)
        }

        // DATOS_PERSONALES_SECTIONS, DIRECCION_FACTURACION, PRIVACIDAD and COMUNICACIONES sit
        // under DATOS_PERSONALES, while DATOS_PERSONALES itself is filed under MI_CUENTA.
        ScreenId.DATOS_PERSONALES_SECTIONS -> {
            CurrentUserData.menuOptionId = MenuOption.DATOS_PERSONALES
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.personalDataFragment)
        }

        ScreenId.DIRECCION_FACTURACION -> {
            CurrentUserData.menuOptionId = MenuOption.DATOS_PERSONALES
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.billingAddressFragment)
        }

        ScreenId.PRIVACIDAD -> {
            CurrentUserData.menuOptionId = MenuOption.DATOS_PERSONALES
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.privacityFragment)
        }

        ScreenId.COMUNICACIONES -> {
            CurrentUserData.menuOptionId = MenuOption.DATOS_PERSONALES
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.communicationFragment)
        }

        ScreenId.DATOS_COBRO -> {
            CurrentUserData.menuOptionId = MenuOption.MI_CUENTA
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_datoscobro)
        }

        ScreenId.CAMBIAR_MI_CLAVE -> {
            CurrentUserData.menuOptionId = MenuOption.MI_CUENTA
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_changepwd)
        }

        ScreenId.DIRECCION_DE_LA_ENTREGA -> {
            CurrentUserData.menuOptionId = MenuOption.MI_CUENTA
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_deliveryaddress)
        }

        ScreenId.MI_CONTRATO -> {
            CurrentUserData.menuOptionId = MenuOption.MI_CUENTA
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_mycontract)
        }

        ScreenId.FACTURAS_LINEAS_ANTIGUAS -> {
            CurrentUserData.menuOptionId = MenuOption.GESTIONES
            CurrentUserData.subMenuOptionId = MenuOption.parseId(screenId)

            alertDialogActivity.closeMainMenu()
            navigate(R.id.navigation_old_bills)
        }

        else -> {
            // Mostrar dialogo de actualización.
            alertDialogActivity.showUpdateAppDialog(screenId)
        }
    }
}

/**
 * Shows the in-development dialog for a screen id and is posted to the UI thread, so it can be
 * called from any thread. The screen id is the format argument of R.string.section_in_development,
 * and the title is a fixed literal rather than a resource.
 */
fun Activity.sectionInDevelopment(screen: String) {
    runOnUiThread {
        val title = "EN DESARROLLO"
        val message = getString(R.string.section_in_development, screen)
        val password = getString(R.string.support_session_in_development)
        val colorDrawable = ContextCompat.getColor(this, R.color.purple_500)
        val buttonAceptar = getString(R.string.components_fiber)
        alertDialogDefaults(
            title,
            message,
            password,
            R.drawable.ic_close,
            colorDrawable,
            positiveButtonTitle = buttonAceptar,
            cancelable = true
        )
    }
}

/**
 * Works by calling refreshBottomNavigation; the cast throws ClassCastException when the activity
 * is not a MainActivity, which the Fragment entry point catches.
 */
fun Activity.closeMainMenu() {
    (this as MainActivity).refreshBottomNavigation()
}

/**
 * Built the same way as sectionInDevelopment, but with the update-app title and subtitle
 * resources; the screen id is still the format argument of R.string.section_in_development.
 */
fun Activity.showUpdateAppDialog(screen: String) {
    runOnUiThread {
        val title = getString(R.string.update_app_alert_title)
        val message = getString(R.string.section_in_development, screen)
        val password = getString(R.string.update_app_sub_title)
        val colorDrawable = ContextCompat.getColor(this, R.color.purple_500)
        val buttonAceptar = getString(R.string.components_fiber)
        alertDialogDefaults(
            title,
            message,
            password,
            R.drawable.ic_close,
            colorDrawable,
            positiveButtonTitle = buttonAceptar,
            cancelable = true
        )
    }
}

/**
 * Always passes null navOptions, so no NavOptions reach navigate; failures are swallowed as in
 * Fragment.navigateTo.
 */
fun Fragment.navigateToFragmentWithDefaults(
    fragmentId: String,
    bundle: Bundle? = null,
    navigatorExtras: Navigator.Extras? = null,
) = navigateTo(fragmentId, bundle, null, navigatorExtras)

/**
 * Non-extension form for callers holding a Fragment reference; it forwards only the id and bundle,
 * leaving navOptions and extras at their null defaults.
 */
fun navigateToFragmentWithDefaults(fragment: Fragment, targetScreenId: String, argsMap: Bundle? = null) =
    fragment.navigateTo(targetScreenId, argsMap)
