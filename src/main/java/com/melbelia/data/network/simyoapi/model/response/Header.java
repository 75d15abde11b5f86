/*
 * Response header that Gson reads from four string keys: code, description, sessionId and
 * codeDescription. Each getter returns null when its key is absent, so callers must check before
 * comparing.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.google.gson.annotations.SerializedName;

public class Header {

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("codeDescription")
    private String codeDescription;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCodeDescription() {
        return codeDescription;
    }
}
