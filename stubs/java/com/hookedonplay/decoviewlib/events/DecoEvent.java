/*
 * Stand-in for DecoView (com.github.bmarrdev:android-DecoView-charting), which no registry here
 * serves. Written from the app's calls; only the members the app uses.
 */
package com.hookedonplay.decoviewlib.events;

/** Moves one series of a DecoView to a new value, after a delay, over a duration. */
public class DecoEvent {
    public final float endPosition;
    public final int index;
    public final long delay;
    public final long duration;

    private DecoEvent(Builder b) {
        endPosition = b.endPosition;
        index = b.index;
        delay = b.delay;
        duration = b.duration;
    }

    public static class Builder {
        private final float endPosition;
        private int index;
        private long delay;
        private long duration = 1000;

        public Builder(float endPosition) {
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
