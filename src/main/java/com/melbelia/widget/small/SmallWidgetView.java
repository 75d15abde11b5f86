/*
 * Receives a widget's refreshed totals and update time, or an error message.
 */
package com.melbelia.widget.small;

import java.util.Date;

public interface SmallWidgetView {

    void onLoaded(int appWidgetId, Float chargeTotal, Long dataTotal, Date updateDate);
    void showError(int appWidgetId, String error);

}
