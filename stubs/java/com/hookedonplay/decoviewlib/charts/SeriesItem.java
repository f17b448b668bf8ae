/*
 * Stand-in for DecoView (com.github.bmarrdev:android-DecoView-charting), which no registry here
 * serves. Written from the app's calls; only the members the app uses.
 */
package com.hookedonplay.decoviewlib.charts;

/** One ring of a DecoView: its colour, line, range and starting value. */
public class SeriesItem {
    public final int color;
    public final float minValue;
    public final float maxValue;
    public final float initialValue;
    public final boolean initialVisibility;
    public final boolean capRounded;
    public final float lineWidth;
    public final boolean showPointWhenEmpty;

    private SeriesItem(Builder b) {
        color = b.color;
        minValue = b.minValue;
        maxValue = b.maxValue;
        initialValue = b.initialValue;
        initialVisibility = b.initialVisibility;
        capRounded = b.capRounded;
        lineWidth = b.lineWidth;
        showPointWhenEmpty = b.showPointWhenEmpty;
    }

    public static class Builder {
        private final int color;
        private float minValue = 0f;
        private float maxValue = 100f;
        private float initialValue = 0f;
        private boolean initialVisibility = true;
        private boolean capRounded = false;
        private float lineWidth = 30f;
        private boolean showPointWhenEmpty = false;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            initialVisibility = visible;
            return this;
        }

        public Builder setCapRounded(boolean rounded) {
            capRounded = rounded;
            return this;
        }

        public Builder setLineWidth(float width) {
            lineWidth = width;
            return this;
        }

        public Builder setShowPointWhenEmpty(boolean show) {
            showPointWhenEmpty = show;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
