/*
 * Shared constants for the app. They cover the widget broadcast action and timing, store and
 * shared-preferences keys, permission request codes, web paths, in-app deep link codes, list keys,
 * widget job error codes, job ids and widget kinds. Everything is static, and most values are
 * final. DUMMY_ENABLED and SHARED_PREFS_KEY are plain static fields that any code can reassign.
 */
package com.melbelia.presentation.common.constants;

public class GlobalConstants {

    /** Constantes de envío de Broadcast a los Widget **/

    public static final String UPDATE_WIDGET = "com.melbelia.widget.UPDATE_WIDGET";
    /**
     * 86400000 is 24 × 60 × 60 × 1000, which is one day when read as milliseconds.
     */
    public static final long WIDGET_TIME_TO_ALARM = 86400000;
    /**
     * This field is not final, so a change made at runtime is seen by every reader in the process.
     */
    public static boolean DUMMY_ENABLED = false;
    /** Constantes de compartir **/
    public static final String TERMS_URL = "http://www.mobile-operator.example/documentos/condiciones_areapersonal_app.pdf";
    /**
     * Both store prefixes end at an empty id= parameter, so they are prefixes rather than complete
     * addresses.
     */
    public static final String MARKET_URL = "market://details?id=";
    public static final String WEB_MARKET_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * This field is also not final, so the preferences name can be reassigned at runtime.
     */
    public static String SHARED_PREFS_KEY = "MelbeliaAppPreferences";
    /**
     * The request codes 0 to 3 are distinct, so a permission result can be matched to the request
     * that triggered it.
     */
    public static final int READ_CONTACT_PERMISSION = 0;
    public static final int CAMERA_PERMISSION = 1;
    public static final int SD_INVOICE_PERMISSION = 2;
    public static final int SD_PENDING_INVOICE_PERMISSION = 3;
    /**
     * These are boxed Integer constants. Unlike final int fields they are not compile-time
     * constants, so they cannot serve as switch case labels.
     */
    public static final Integer MAX_MONTH_INFO = 6;
    public static final Integer LIMIT_DISABLED_VALUE = -1;

    /** WEB URL DEEPLINK LABEL **/

    public static final String WEB_PATH_HOME = "/home/";
    public static final String WEB_PATH_OUTLET_STORE = "/store/outlet/";
    public static final String WEB_PATH_USE_MGM_POINTS = "/customer/mgm/change-to-credit/";
    public static final String WEB_PATH_CONTACT = "/contact";
    public static final String WEB_PATH_MY_RATE = "/customer/change-tariff/";
    public static final String WEB_PATH_PROFILE = "/customer/profile/";
    public static final String WEB_PATH_EXTRA_BUNDLES = "/customer/extrabundles/";
    public static final String WEB_PATH_MOBILE_STORE = "/store/";
    public static final String WEB_PATH_RECHARGE = "/customer/recharge/";
    public static final String WEB_PATH_INFO = "/info";
    public static final String WEB_PATH_PAY_PENDING_INVOICES = "/customer/pending-invoices-amount/";
    public static final String WEB_PATH_FAQS = "/faqs/";
    public static final String WEB_PATH_ROAMING = "/customer/extrabundles-roaming/";
    /**
     * Private base for the static pages. The paths below are concatenated at compile time; for
     * example, WEB_INFO_LIMITS becomes /static-pages/limit-terms.html.
     */
    private static final String WEB_PATH_STATICS = "/static-pages";
    public static final String WEB_BANNER_INVOICE_CYCLE_1 = WEB_PATH_STATICS + "/invoices-info-ciclo1-1.html";
    public static final String WEB_BANNER_INVOICE_CYCLE_20 = WEB_PATH_STATICS + "/invoices-info-ciclo20-1.html";
    public static final String WEB_BANNER_INSTALLMENTS = WEB_PATH_STATICS + "/installments-terms.html";
    public static final String WEB_INFO_MGM = WEB_PATH_STATICS + "/mgm-invite-info-1.html";
    public static final String WEB_INFO_LIMITS = WEB_PATH_STATICS + "/limit-terms.html";

    /** APP DEEPLINK LABEL **/

    /** Deep links **/
    public static final  String DL_HOME = "MI_LINEA";
    /**
     * Every deep link code value is distinct. Because they are compile-time String constants, they
     * can be told apart in a string switch.
     */
    public static final String DL_CONSUMPTIONS = "CONSUMOS";
    public static final String DL_LIMITS = "LIMITES";
    public static final String DL_VOICE_MAIL = "CONTESTADOR";
    public static final String DL_PENDING_ORDERS = "ASUNTOS_PENDIENTES";
    public static final String DL_INVOICES = "FACTURAS";
    public static final String DL_MY_RATE = "CAMBIAR_TARIFA";
    public static final String DL_ROAMING = "ROAMING";
    public static final String DL_EXTRA_BUNDLES = "BONOS_EXTRA";
    public static final String DL_RECHARGES = "RECARGAS";
    public static final String DL_MOBILE_STORE = "TIENDA";
    public static final String DL_OUTLET_STORE = "OUTLET";
    public static final String DL_PENDING_INVOICES = "PENDING_INVOICES";
    public static final String DL_MGM = "MGM";
    public static final String DL_INFO = "INFORMACION";
    public static final String DL_FAQS = "FAQS";
    public static final String DL_CONTACT_US = "CONTACTO";
    public static final String DL_USER_PROFILE = "PROFILE";
    public static final String DL_USE_MGM_POINTS = "EUROS_REGALO";
    public static final String DL_WEB_INFO = "WEB_INFO";
    public static final String DL_PROMO_1 = "PROMO1";
    public static final String DL_PROMO_2 = "PROMO2";
    public static final String DL_PROMO_3 = "PROMO3";
    public static final String DL_PROMO_4 = "PROMO4";
    public static final String DL_PROMO_5 = "PROMO5";
    public static final String DL_INSTALLMENTS = "PLAZOS";
    /**
     * Keys for the alert and limit lists. Their values differ from every deep link code.
     */
    public static final String ALERTS_LIST = "ALERTS_LIST";

    public static final String LIMITS_LIST = "LIMITS_LIST";
    /** ERROR JOBSERVICE Widget **/

    public static final Integer NO_ERROR = 0;
    /**
     * Error codes run from 0 to 2, with NO_ERROR as 0.
     */
    public static final Integer VIEW_ERROR = 1;
    public static final Integer LIMIT_MODEL_ERROR = 2;

    /** JOBKEY **/

    public static final Integer JOB_ID_SMALL_WIDGET = 0;
    /**
     * The job ids share their values with SMALL_WIDGET and BIG_WIDGET, so a value on its own does
     * not show which group it came from.
     */
    public static final Integer JOB_ID_BIG_WIDGET = 1;

    /** Recuperar Facturas reciente **/
    public static final String INVOICE_FRAGMENT = "INVOICE_FRAGMENT";
    public static final String PENDING_INVOICE_FRAGMENT = "PENDING_INVOICE_FRAGMENT";

    /** Widget **/
    public static final Integer SMALL_WIDGET = 0;
    /**
     * The widget kinds are numbered 0 to 2, and each is a boxed Integer like the other numeric
     * groups.
     */
    public static final Integer BIG_WIDGET = 1;
    public static final Integer BUNDLE_WIDGET = 2;

}
