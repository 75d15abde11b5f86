/*
 * Response whose payload object carries the pendingOrders list. As with the other wrappers, the
 * JSON key is the field name because no annotation overrides it.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.pendingorder.PendingOrder;

import java.util.List;

public class PendingOrdersResponse extends BaseResponse<PendingOrdersResponse.PendingOrdersResponseContent> {
    public class PendingOrdersResponseContent{

        private List<PendingOrder> pendingOrders;

        public List<PendingOrder> getPendingOrders() {

            return pendingOrders;
        }
    }
}
