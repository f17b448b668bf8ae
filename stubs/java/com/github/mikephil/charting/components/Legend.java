/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0 API), which no registry
 * here serves. Written from the app's calls; only the members the app and its renderer subclass
 * use. Charts draw the data they are given.
 */
package com.github.mikephil.charting.components;

/** The key of the data sets, drawn below the chart: each label after a square of its colour. */
public class Legend extends ComponentBase {
}
