/*
 * Text view that switches between fixed selected and unselected text colours and backgrounds
 * whenever its selected flag changes, with the first state read from XML.
 */
package it.hype.app.components.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.components.views.HypeTextView

class SelectableTextView : HypeTextView, Selectable {

    override var viewSelected = false
        set(value) {
            field = value
            setTextColor(ContextCompat.getColor(context, if (value) R.color.white else R.color.spyro_blue))
            setBackgroundResource(if (value) R.drawable.selected_hype_radio_button else R.drawable.not_selected_radio_button)
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        val styleable = R.styleable.SelectableTextView

        // With no attrs the setter never runs, so the selected or unselected styling appears only
        // after the first assignment.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, styleable)
            viewSelected = typedArray.getBoolean(R.styleable.SelectableTextView_viewSelected, false)
            typedArray.recycle()
        }
    }
}
