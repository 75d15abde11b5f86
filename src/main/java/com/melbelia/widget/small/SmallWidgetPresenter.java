/*
 * Contract for refreshing a small widget's data and reading or clearing its per-widget
 * configuration flag.
 */
package com.melbelia.widget.small;

import android.content.Context;

public interface SmallWidgetPresenter {

    void updateWidgetData(int widgetId, Context context);
    void deleteAppWidgetConfiguration(int widgetId);
    boolean getConfigurationWidgetState(int widgetId);

}
