/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0 API), which no registry
 * here serves. Written from the app's calls; only the members the app and its renderer subclass
 * use. Charts draw the data they are given.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** The rectangles of the bars of one data set, as left, top, right, bottom values in a row. */
public class BarBuffer {
    public final float[] buffer;
    private int index;
    private float phaseX = 1f, phaseY = 1f;
    private float barWidth = 1f;
    private boolean inverted;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** The data set's index in the chart data (one buffer serves one data set). */
    public void setDataSet(int index) {
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /** Fills the buffer with the bars of the set, their heights scaled by phaseY. */
    public void feed(IBarDataSet set) {
        index = 0;
        int count = (int) Math.ceil(set.getEntryCount() * phaseX);
        for (int i = 0; i < count && index + 4 <= buffer.length; i++) {
            float x = set.getEntryForIndex(i).getX();
            float y = set.getEntryForIndex(i).getY() * phaseY;
            float top = Math.max(y, 0), bottom = Math.min(y, 0);
            buffer[index++] = x - barWidth / 2;
            buffer[index++] = inverted ? bottom : top;
            buffer[index++] = x + barWidth / 2;
            buffer[index++] = inverted ? top : bottom;
        }
    }

    /** How many values the last feed wrote: four per bar. */
    public int size() {
        return index;
    }
}
