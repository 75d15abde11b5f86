/*
 * Refreshes a big widget, clears its configuration, or reports whether it is configured.
 */
package com.melbelia.widget.big;

import android.content.Context;

public interface BigWidgetPresenter {

    void updateWidgetData(int widgetId, Context context);
    void deleteAppWidgetConfiguration(int widgetId);
    boolean getConfigurationWidgetState(int widgetId);

}
