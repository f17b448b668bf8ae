/*
 * Makes a ViewPager take the height of one chosen page. measureCurrentView stores the page and
 * requests layout, and onMeasure then sizes the pager to that page; until a page is set, normal
 * ViewPager measuring applies.
 */
package it.hype.app.mvp.evrovex.terms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager : ViewPager {
    private var mCurrentView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    fun measureCurrentView(currentView: View) {
        mCurrentView = currentView
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(mCurrentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // The page is measured at the pager's width with unbounded height. Its height, clamped to
        // at least zero, is then passed on as an exact spec, so a page measuring 480px makes the
        // pager exactly 480px tall.
        mCurrentView!!.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        var h = mCurrentView!!.measuredHeight
        if (h < 0)
            h = 0
        val heightMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2)
    }
}
