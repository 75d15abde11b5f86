/*
 * Gson bean holding a customer id and a session id; it has no setters, so both values come from
 * the JSON keys "customerId" and "sessionId".
 */
package com.melbelia.data.bean.user;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("sessionId")
    private String sessionId;

    public String getCustomerId() {
        return customerId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
