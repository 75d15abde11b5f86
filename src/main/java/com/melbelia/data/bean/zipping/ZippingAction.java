/*
 * Gson bean holding the popup list read from the JSON key "pop-ups", since a hyphen cannot appear
 * in a Java field name.
 */
package com.melbelia.data.bean.zipping;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZippingAction {

    @SerializedName("pop-ups")
    private List<ZippingPopup> popups;

    public List<ZippingPopup> getPopups() {
        return popups;
    }

    public void setPopups(List<ZippingPopup> popups) {
        this.popups = popups;
    }
}
