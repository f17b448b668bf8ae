/*
 * Shows a card with a title, an info line and a description, all read once from XML attributes,
 * and lets callers react to taps on the info line.
 */
package it.hype.app.components.dls

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.R
import it.hype.components.views.HypeTextView

@StabilityInferred(parameters = 0)
class HypeInfoLinkCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bound in init right after inflation, so they are non-null for the view's whole life.
     */
    private val title: HypeTextView
    private val info: HypeTextView
    private val desc: HypeTextView

    init {
        inflate(context, R.layout.dls_hype_info_link_card_view, this)

        title = findViewById(R.id.hypeInfoLinkCardView_title)
        info = findViewById(R.id.hypeInfoLinkCardView_info)
        desc = findViewById(R.id.hypeInfoLinkCardView_desc)

        val attrSet : TypedArray = context.obtainStyledAttributes(attrs, R.styleable.HypeInfoLinkCardView)

        // The finally block recycles the TypedArray even if setting a text throws.
        try {
            title.text = attrSet.getString(R.styleable.HypeInfoLinkCardView_title)
            info.text = attrSet.getString(R.styleable.HypeInfoLinkCardView_info)
            desc.text = attrSet.getString(R.styleable.HypeInfoLinkCardView_description)
        } finally {
            attrSet.recycle()
        }
    }

    /**
     * Each call replaces the listener on the info view, so only the latest callback runs.
     */
    fun setOnInfoClickListener(onInfoClick : () -> Unit) {
        info.setOnClickListener {
            onInfoClick()
        }
    }
}
