/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0 API), which no registry
 * here serves. Written from the app's calls; only the members the app and its renderer subclass
 * use. Charts draw the data they are given.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The entries of a series (given in order of x) and its colours. */
public abstract class DataSet<E extends Entry> implements IDataSet<E> {
    private final List<E> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private int highLightColor = Color.rgb(255, 187, 115);
    private boolean drawValues = true;

    public DataSet(List<E> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
    }

    public List<E> getValues() {
        return values;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public E getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public E getEntryForXValue(float x) {
        // This stub looks at every entry, so it finds the nearest x whatever the order of the
        // values. MPAndroidChart finds the entry by a binary search, which needs the entries
        // sorted by x.
        E nearest = null;
        for (E e : values) {
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
        }
        return nearest;
    }

    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (E e : values) min = Math.min(min, e.getX());
        return min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (E e : values) max = Math.max(max, e.getX());
        return max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (E e : values) min = Math.min(min, e.getY());
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (E e : values) max = Math.max(max, e.getY());
        return max;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        // Always LEFT, since this stub keeps no axis dependency and has no setter for one. In
        // MPAndroidChart the dependency is a field, LEFT by default, that setAxisDependency
        // changes.
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    /** The colour of the entry at index: the colours repeat along the entries. */
    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors = new ArrayList<>(Collections.singletonList(color));
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int color : colors) list.add(color);
        this.colors = list;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
