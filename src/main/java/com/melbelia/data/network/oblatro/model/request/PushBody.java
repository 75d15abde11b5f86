package com.melbelia.data.network.oblatro.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for registering and unregistering the device's push token.
 */
public class PushBody {
    @SerializedName("device_token")
    String deviceToken;

    @SerializedName("customer_id")
    String customerId;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
