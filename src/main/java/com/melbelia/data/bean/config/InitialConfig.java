/*
 * Gson-bound holder for version limits: the SerializedName annotations map the Android-specific
 * JSON keys onto these fields, and the getters return them as raw strings with no parsing or
 * comparison.
 */
package com.melbelia.data.bean.config;

import com.google.gson.annotations.SerializedName;

public class InitialConfig {

    private String key = "initialConfig";
    @SerializedName(value = "minAndroidOSSupport")
    private String minSOVersion;
    @SerializedName(value = "appMinVersionAndroid")
    private String forcedVersion;
    @SerializedName(value = "appRecommendedVersionAndroid")
    private String warningVersion;

    public String getMinSOVersion() {
        return minSOVersion;
    }

    public String getForcedVersion() {
        return forcedVersion;
    }

    public String getWarningVersion() {
        return warningVersion;
    }
}
