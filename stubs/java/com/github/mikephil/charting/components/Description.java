/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0 API), which no registry
 * here serves. Written from the app's calls; only the members the app and its renderer subclass
 * use. Charts draw the data they are given.
 */
package com.github.mikephil.charting.components;

/** A text drawn in the bottom right corner of the chart. */
public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
