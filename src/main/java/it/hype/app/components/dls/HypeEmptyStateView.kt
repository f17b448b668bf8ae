/*
 * Shows an empty-state panel with a title, a subtitle and an image, inflated into this
 * LinearLayout and first filled from XML attributes. The init block binds the three child views
 * before anything reads them, so the title and subtitle properties and loadImage work right after
 * construction. The background keeps the layout's color unless isWhite is set in XML or
 * backgroundWhite is called.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import it.hype.app.R
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.load

@StabilityInferred(parameters = 0)
class HypeEmptyStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var emptyTitlePage: TextView
    private lateinit var emptySubtitle: TextView
    private lateinit var emptyImage: ImageView

    init {
        inflate(context, R.layout.empty_state_layout_mmh, this)
        emptyTitlePage = findViewById(R.id.empty_titlePage)
        emptySubtitle = findViewById(R.id.empty_subtitle)
        emptyImage = findViewById(R.id.empty_image)

        val attrset = R.styleable.HypeEmptyStateView
        attrs?.let {
            val attrs = context.obtainStyledAttributes(it, attrset)
            val white = attrs.getBoolean(R.styleable.HypeEmptyStateView_isWhite, false)
            // Only a true value changes the background; false leaves the layout's own color in
            // place.
            if (white) {
                findViewById<LinearLayout>(R.id.background).setBackgroundColor(getColorFromAttr(R.attr.whiteBackground, context))
            }
            emptyTitlePage.text = attrs.getText(R.styleable.HypeEmptyStateView_title) ?: ""
            emptySubtitle.text  = attrs.getText(R.styleable.HypeEmptyStateView_subtitle) ?: ""
            // An image URL takes precedence over a drawable resource
            val attrImage = attrs.getString(R.styleable.HypeEmptyStateView_imageUrl)
            if (attrImage != null) {
                loadImage(attrImage)
            } else {
                // A resource id of 0 means the attribute is absent, so the image view is left
                // untouched.
                val imageRes = attrs.getResourceId(R.styleable.HypeEmptyStateView_emptyImage, 0)
                if (imageRes > 0) {
                    emptyImage.setImageResource(imageRes)
                }
            }
            attrs.recycle()
        }
    }

    /**
     * Reads come from the TextView, so they return text set from XML as well as text set through
     * this setter.
     */
    var title: String? = ""
        get() = emptyTitlePage.text.toString()
        set(value) {
            field = value
            emptyTitlePage.text = value  ?: ""
        }
    var subtitle = ""
        get() = emptySubtitle.text.toString()
        set(value) {
            field = value
            emptySubtitle.text  = value  ?: ""
        }

    fun loadImage(url: String) {
        // An empty url skips loading and keeps whatever image is already shown.
        if (url.isNotBlank() || url.isNotEmpty()) {
            emptyImage.load(imgUrl = url)
        }
    }

    /**
     * Unlike the isWhite attribute, false here actively applies the grey light background.
     */
    fun backgroundWhite(bool : Boolean) {
        findViewById<LinearLayout>(R.id.background).setBackgroundColor(
            if (bool) getColorFromAttr(R.attr.whiteBackground, context) else getColorFromAttr(R.attr.greyLightBackground, context)
        )
    }
}
