/*
 * Fixed screen-name strings, grouped by app section, for analytics reporting; each value joins its
 * words with underscores, and the value is what gets reported, not the constant's name.
 */
package com.melbelia.presentation.common.analytics;

public class AnalyticsScreens {

    // SPLASH
    public static final String SPLASH = "Splash";

    // LOGIN
    public static final String LOGIN = "Login";
    public static final String FORGOT_PASSWORD = "Forgot_Password";
    public static final String FORGOT_EMAIL = "Forgot_Email";

    // SIDE MENU
    public static final String SIDE_MENU = "Side_Menu";

    // CONSUMPTION
    public static final String CONSUMPTION_TOTAL = "Consumption_Total";
    /**
     * One screen per consumption breakdown (voice, data, messages), each sharing the Consumption_
     * prefix with the total screen.
     */
    public static final String CONSUMPTION_VOICE = "Consumption_Voice";
    public static final String CONSUMPTION_DATA = "Consumption_Data";
    public static final String CONSUMPTION_MESSAGES = "Consumption_Messages";

    // LIMITS
    public static final String LIMITS = "Limits";

    // INSTALLMENTS
    public static final String INSTALLMENTS = "Installments";

    // ORDERS
    public static final String PENDING_ORDERS = "Pending_Orders";

    // VOICEMAIL
    public static final String VOICEMAIL = "Voice_Mail";

    // MGM
    public static final String MGM = "Mgm";

    // INVOICES
    public static final String INVOICES = "Invoices";
    /**
     * Kept apart from INVOICES so pending invoices are reported as a screen of their own.
     */
    public static final String PENDING_INVOICES = "Pending_Invoices";
}
