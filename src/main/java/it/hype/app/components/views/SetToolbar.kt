/*
 * Extension helpers that set a toolbar as the activity's support action bar with up navigation,
 * and give a collapsing toolbar one typeface and a title; both return the receiver for chaining.
 */
package it.hype.app.components.views

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import it.hype.components.views.FontUtil

fun Toolbar.setProperties(activity: AppCompatActivity, title: String? = "", icon: Drawable? = null): Toolbar {
    this.title = title
    // A null icon keeps whatever navigation icon the toolbar already has.
    icon?.let {
        navigationIcon = icon
    }
    // Must come before the supportActionBar calls below, which act on the bar this installs.
    activity.setSupportActionBar(this)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    activity.supportActionBar?.setDisplayShowHomeEnabled(true)
    activity.supportActionBar?.setDisplayShowTitleEnabled(false)
    activity.supportActionBar?.setHomeButtonEnabled(true)
    return this
}

fun CollapsingToolbarLayout.setProperties(title: String? = ""): CollapsingToolbarLayout {
    this.setCollapsedTitleTypeface(FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM))
    this.setExpandedTitleTypeface(FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM))
    this.title = title
    return this
}
