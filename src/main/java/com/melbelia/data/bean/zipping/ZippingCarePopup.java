package com.melbelia.data.bean.zipping;

import java.util.List;

/**
 * The campaign pop-ups waiting for a line: the pages to show.
 */
public class ZippingCarePopup {

    private List<String> popUps;

    public List<String> getPopUps() {
        return popUps;
    }

    public void setPopUps(List<String> popUps) {
        this.popUps = popUps;
    }
}
