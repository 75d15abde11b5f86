/*
 * Holds the request paths, fixed body values, app name and network timeout used by the Oblatro
 * client.
 */
package com.melbelia.data.network.oblatro.api.constants;

public class OblatroApiConstants {
    /**
     * The register and unregister paths repeat the value held in APP_NAME, so a rename must change
     * all three.
     */
    public static final String REGISTER_TOKEN = "/api/push-notification/MelbeliaAppAndroid/token";
    public static final String UNREGISTER_TOKEN = "/api/push-notification/MelbeliaAppAndroid/token/unregister";
    public static final String REPORT_NOTIFICATION = "/api/campaigns/report";

    public static final String CODE_OK = "200";

    //body
    public static final String CLIENT = "melbelia";
    public static final String CHANNEL_NAME = "melbelia_produccion";
    public static final String CHANNEL_TYPE = "app";
    public static final String API_PATH = "/api";


    public static final String APP_NAME = "MelbeliaAppAndroid";

    //report
    public static final String DECISION_ANSWERED = "ANSWERED";


    /**
     * This value is not final, but the adapter reads it only while its constructor runs, so a
     * later change affects only adapters built afterwards.
     */
    public static int TIMEOUT_OBLATRO = 15;
}
