// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by the
// registry): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> sets) {
        mDataSets = sets != null ? sets : new ArrayList<T>();
    }

    public void addDataSet(T d) {
        if (d != null) mDataSets.add(d);
    }

    public boolean removeDataSet(T d) {
        return mDataSets.remove(d);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : mDataSets) n += set.getEntryCount();
        return n;
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) if (set instanceof DataSet) ((DataSet<?>) set).setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) if (set instanceof DataSet) ((DataSet<?>) set).setValueTextSize(size);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) if (set instanceof DataSet) ((DataSet<?>) set).setDrawValues(enabled);
    }

    public void setValueFormatter(ValueFormatter f) {
        for (T set : mDataSets) if (set instanceof DataSet) ((DataSet<?>) set).setValueFormatter(f);
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) if (set instanceof DataSet) ((DataSet<?>) set).setHighlightEnabled(enabled);
    }

    public float getYMax() {
        float m = 0f;
        boolean any = false;
        for (T set : mDataSets) if (set.getEntryCount() > 0) { m = any ? Math.max(m, set.getYMax()) : set.getYMax(); any = true; }
        return m;
    }

    public float getYMin() {
        float m = 0f;
        boolean any = false;
        for (T set : mDataSets) if (set.getEntryCount() > 0) { m = any ? Math.min(m, set.getYMin()) : set.getYMin(); any = true; }
        return m;
    }

    public float getXMax() {
        float m = 0f;
        for (T set : mDataSets) if (set.getEntryCount() > 0) m = Math.max(m, set.getXMax());
        return m;
    }

    public float getXMin() {
        float m = 0f;
        for (T set : mDataSets) if (set.getEntryCount() > 0) m = Math.min(m, set.getXMin());
        return m;
    }

    public void notifyDataChanged() {
    }

    public void clearValues() {
        mDataSets.clear();
    }
}
