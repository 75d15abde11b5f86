package com.melbelia.presentation.modules.pendingorders;

import com.melbelia.data.bean.pendingorder.PendingOrder;
import com.melbelia.presentation.common.View;

import java.util.List;

/**
 * View for the pending orders screen
 */
public interface PendingOrdersView extends View {

    /**
     * Updates the list of pending orders with the given data
     * @param pendingOrders list of pending orders
     */
    void onGetPendingOrders(List<PendingOrder> pendingOrders);
}
