/*
 * Gson bean for one popup entry that maps snake_case JSON keys to camelCase fields; with no
 * getters or setters, its fields are reachable only through reflection.
 */
package com.melbelia.data.bean.zipping;

import com.google.gson.annotations.SerializedName;

public class ZippingPopup {

    @SerializedName("order")
    private Integer order;

    @SerializedName("objective")
    private String objective;

    @SerializedName("showed_type")
    private String showedType;

    @SerializedName("message")
    private String message;

    @SerializedName("action_stat_id")
    private String actionStatId;

    @SerializedName("web_beacon")
    private String webBeacon;


}
