/*
 * Sets text on TextViews of one row view, looking up each view by id on every call.
 */
package it.hype.app.mvp.statistics

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes

class Injector(val view : View) {

    fun text(@IdRes idView: Int, s: String) {
        view.findViewById<TextView>(idView).text = s
    }

}
