/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which no registry here
 * serves. Written from the app's calls; only the members the app uses.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** The point of an item that scaling keeps in place, along one axis. */
public class Pivot {
    private final boolean horizontal;

    private Pivot(boolean horizontal) {
        this.horizontal = horizontal;
    }

    /** Puts the pivot at the middle of the item on this pivot's axis. */
    public void setOn(View view) {
        if (horizontal) view.setPivotX(view.getWidth() * 0.5f);
        else view.setPivotY(view.getHeight() * 0.5f);
    }

    public enum X {
        CENTER;

        public Pivot create() {
            return new Pivot(true);
        }
    }

    public enum Y {
        CENTER;

        public Pivot create() {
            return new Pivot(false);
        }
    }
}
