/*
 * Carries the one widget view a presenter is built for, and WidgetUtils reads the getter matching
 * the widget type.
 */
package com.melbelia.widget;

import com.melbelia.widget.big.BigWidgetView;
import com.melbelia.widget.small.SmallWidgetView;

public class WidgetViews {

    //ATTRIBUTES
    private SmallWidgetView smallView;
    private BigWidgetView bigView;

    //CONSTRUCTORS
    public WidgetViews(SmallWidgetView smallView) {
        this.smallView = smallView;
    }

    public WidgetViews(BigWidgetView bigView) {
        this.bigView = bigView;
    }

    /**
     * Returns null when built with the big view.
     */
    SmallWidgetView getSmallView() {
        return smallView;
    }

    public void setSmallView(SmallWidgetView smallView) {
        this.smallView = smallView;
    }

    BigWidgetView getBigView() {
        return bigView;
    }

    public void setBigView(BigWidgetView bigView) {
        this.bigView = bigView;
    }
}
