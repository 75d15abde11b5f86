/*
 * Response that adds a ZippingAction payload, held in the actions field, to the status fields of
 * BaseResponse.
 */
package com.melbelia.data.network.oblatro.model.response;

import com.melbelia.data.bean.zipping.ZippingAction;

public class ActionsResponse extends BaseResponse {
    private ZippingAction actions;

    public ZippingAction getActions() {
        return actions;
    }

    public void setActions(ZippingAction actions) {
        this.actions = actions;
    }
}
