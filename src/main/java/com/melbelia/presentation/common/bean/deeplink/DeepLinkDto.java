/*
 * Holds the three identifiers of a deep link. Gson fills it from JSON through the serialized
 * names, and it travels between Android components as a Parcelable. All three fields are nullable
 * strings, and they are read and written in one fixed order.
 */
package com.melbelia.presentation.common.bean.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeepLinkDto implements Parcelable {

    /**
     * The Parcelable contract requires this. createFromParcel rebuilds an instance through the
     * Parcel constructor, and newArray returns a typed array of the requested size with every slot
     * null.
     */
    public static final Creator<DeepLinkDto> CREATOR = new Creator<DeepLinkDto>() {
        @Override
        public DeepLinkDto createFromParcel(Parcel in) {
            return new DeepLinkDto(in);
        }

        @Override
        public DeepLinkDto[] newArray(int size) {
            return new DeepLinkDto[size];
        }
    };
    /** Id para redirigir a una pantalla especifica de la ap */
    @SerializedName("screen_id")
    private String screenId;
    /** Id para redirigir a un abonado especifico */
    @SerializedName("subscriber_id")
    private String subscriberId;
    /** Estadistica que identifica de donde venimos */
    @SerializedName("action_stat_id")
    private String actionStatId;

    /**
     * The no-argument constructor leaves all fields null. Gson uses it when it creates the object
     * before filling the fields.
     */
    public DeepLinkDto() {

    }

    /**
     * Fields are read in the same order that writeToParcel writes them: screen, subscriber, then
     * stat. If one side changes without the other, every value lands in the wrong field. Null
     * strings come back as null.
     */
    protected DeepLinkDto(Parcel in) {
        screenId = in.readString();
        subscriberId = in.readString();
        actionStatId = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(screenId);
        dest.writeString(subscriberId);
        dest.writeString(actionStatId);
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getActionStatId() {
        return actionStatId;
    }

    public void setActionStatId(String actionStatId) {
        this.actionStatId = actionStatId;
    }
}
