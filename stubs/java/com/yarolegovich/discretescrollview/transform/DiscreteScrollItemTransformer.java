/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which no registry here
 * serves. Written from the app's calls; only the members the app uses.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Adjusts an item for its place: position is 0 for the centred item, -1 and 1 for the items one
 * place before and after it, fractions in between while scrolling.
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
