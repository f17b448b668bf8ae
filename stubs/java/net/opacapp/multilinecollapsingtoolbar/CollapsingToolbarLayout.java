/*
 * Stand-in for multiline-collapsingtoolbar (net.opacapp:multiline-collapsingtoolbar), which no
 * registry here serves. Written from the app's uses (a view type in three layouts).
 */
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Material's collapsing toolbar, whose expanded title may wrap over several lines (material 1.4
 * does the wrapping; its maxLines attribute, 1 by default, is raised to 3 unless a layout sets it).
 */
public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.collapsingToolbarLayoutStyle);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "maxLines") == null) {
            setMaxLines(3);
        }
    }
}
