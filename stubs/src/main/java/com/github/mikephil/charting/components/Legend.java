// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by the
// registry): the legend of a chart.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private List<LegendEntry> entries = new ArrayList<>();
    private boolean custom;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private boolean wordWrap;
    private float xEntrySpace = 6f;
    private float yEntrySpace;
    private float formToTextSpace = 5f;
    private float maxSizePercent = 0.95f;

    public void setEntries(List<LegendEntry> entries) {
        this.entries = entries;
    }

    public LegendEntry[] getEntries() {
        return entries.toArray(new LegendEntry[0]);
    }

    public void setCustom(LegendEntry[] entries) {
        setCustom(Arrays.asList(entries));
    }

    public void setCustom(List<LegendEntry> entries) {
        this.entries = new ArrayList<>(entries);
        custom = true;
    }

    public void resetCustom() {
        custom = false;
    }

    public boolean isLegendCustom() {
        return custom;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public void setMaxSizePercent(float maxSize) {
        maxSizePercent = maxSize;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }
}
