/*
 * Common status fields filled by Gson from status_code and status; there are getters but no
 * setters.
 */
package com.melbelia.data.network.oblatro.model.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("status")
    private String status;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatus() {
        return status;
    }
}
