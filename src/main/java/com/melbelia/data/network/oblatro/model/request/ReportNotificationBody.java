/*
 * Request body that Gson serializes into a JSON object with four string values: channel,
 * action_stat_id, app_action_state and comments_data. Callers fill it through the setters, and
 * nothing is checked or defaulted, so an unset field stays null.
 */
package com.melbelia.data.network.oblatro.model.request;

import com.google.gson.annotations.SerializedName;

public class ReportNotificationBody {
    /**
     * The annotation fixes the JSON key, so a Java field can be renamed without changing the wire
     * format.
     */
    @SerializedName("channel")
    String channel;

    @SerializedName("action_stat_id")
    String actionStatId;

    @SerializedName("app_action_state")
    String appActionState;

    @SerializedName("comments_data")
    String commentsData;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getActionStatId() {
        return actionStatId;
    }

    public void setActionStatId(String actionStatId) {
        this.actionStatId = actionStatId;
    }

    public String getAppActionState() {
        return appActionState;
    }

    public void setAppActionState(String appActionState) {
        this.appActionState = appActionState;
    }

    public String getCommentsData() {
        return commentsData;
    }

    public void setCommentsData(String commentsData) {
        this.commentsData = commentsData;
    }
}
