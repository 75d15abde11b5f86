/*
 * Central app-wide settings: a fixed environment selector, the local HTML entry path, two remote
 * base URLs and a static-content URL, plus key fields with no initial value that stay null until
 * other code assigns them.
 */
package com.melbelia.constants;

import com.melbelia.presentation.common.enums.EnvironmentEnum;

public class EnvironmentConstants {

    public static final EnvironmentEnum ENVIRONMENT = EnvironmentEnum.PRO;

    /**
     * Url/KEY PRO
     */

    public static final String INDEX_LOCAL_PATH = "file:///android_asset/www/index_pro.html#";
    public static String BASE_URL = "https://api.telco.example/telco-api/";
    public static String OBLATRO_ENDPOINT = "https://support.telco.example/api/";

    public static String publicKey;

    /**
     * DES keys
     */

    public static String privateKeyDes;

    /**
     * HMAC keys
     */

    public static String privateKeyHmac;

    /**
     * URL keys
     */

    public static String privateKeyUrl;

    /**
     * Url Statics
     */

    public static final String URL_STATICS = "https://www.telco.example/m/";
}
