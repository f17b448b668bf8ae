/*
 * Selectable text view whose selected and unselected text colours and backgrounds come from XML
 * attributes with fallbacks; the setter applies whichever stored values match the flag.
 */
package it.hype.app.components.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.components.views.HypeTextView

class SelectableTextViewMk2 : HypeTextView, Selectable {
    override var viewSelected = false
        set(value) {
            field = value
            setTextColor(if (value) selectTextColor else unselectTextColor)
            background = if (value) selectBackground else unselectBackground
        }

    /**
     * These initializers run before the constructor body. Without attrs they stay as set here: the
     * unselected colour is spyro_blue and both backgrounds are null, so any later toggle clears
     * the background.
     */
    private var selectTextColor = ContextCompat.getColor(context, R.color.white)
    private var unselectTextColor = ContextCompat.getColor(context, R.color.spyro_blue)
    private var selectBackground: Drawable? = null
    private var unselectBackground: Drawable? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val styleable = R.styleable.SelectableTextViewMk2

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, styleable)
            selectTextColor =
                typedArray.getColor(R.styleable.SelectableTextViewMk2_selectTextColor, ContextCompat.getColor(context, R.color.white))
            // When attrs exist but this attribute is absent, the fallback is cloudy_blue, not the
            // spyro_blue initial value.
            unselectTextColor =
                typedArray.getColor(R.styleable.SelectableTextViewMk2_unselectTextColor, ContextCompat.getColor(context, R.color.cloudy_blue))
            selectBackground = typedArray.getDrawable(R.styleable.SelectableTextViewMk2_selectBackground)
                ?: ContextCompat.getDrawable(context, R.drawable.selected_hype_radio_button)
            unselectBackground = typedArray.getDrawable(R.styleable.SelectableTextViewMk2_unselectBackground)
                ?: ContextCompat.getDrawable(context, R.drawable.not_selected_radio_button)
            // Read last so the setter draws with the colours and drawables resolved above.
            viewSelected = typedArray.getBoolean(R.styleable.SelectableTextViewMk2_viewSelected, false)
            typedArray.recycle()
        }
    }
}
