/*
 * A chart Entry subclass with one extra private String field, readableValue, and no methods of its
 * own.
 */
package com.melbelia.presentation.common.views.charts.entry;

import com.github.mikephil.charting.data.Entry;

public class MelbeliaEntry extends Entry {

    private String readableValue;
}
