/*
 * A button that shows an image next to a text, inflated from a normal or a slim layout chosen by
 * the smallLayout attribute. The layout is inflated only when attributes are present. When the
 * view is built in code with no attributes, the child views stay null and the setters only store
 * their values. Selection, text color and image changes are forwarded to the two bound child
 * views.
 */
package it.hype.app.components.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.toDp
import it.hype.components.views.HypeTextView

class HypeImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Falls back to the stored value when no text view is bound.
     */
    var text: String? = null
        get() = textView?.text?.toString() ?: field
        set(value) {
            field = value ?: ""
            textView?.text = field
        }
    /**
     * Holds a drawable resource id; null leaves the current image.
     */
    var image: Int? = null
        set(value) {
            value?.let { imageView?.setImageResource(it) }
            field = value
        }
    var imageDrawable: Drawable? = null
        set(value) {
            value?.let { imageView?.setImageDrawable(value) }
            field = value
        }
    private var textView: HypeTextView? = null
    private var imageView: ImageView? = null
    private var smallLayout = false

    init {
        val attributes = R.styleable.HypeImageButton
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, attributes)

            smallLayout =
                typedArray.getBoolean(R.styleable.HypeImageButton_smallLayout, false)
            inflate(context, getLayout(smallLayout), this)

            textView = findViewById(R.id.title)
            imageView = findViewById(R.id.image)

            text = typedArray.getText(R.styleable.HypeImageButton_imageText)?.toString() ?: ""
            // The text color defaults to the theme's blackText color.
            textView?.setTextColor(typedArray.getColor(R.styleable.HypeImageButton_imageTextColor, getColorFromAttr(R.attr.blackText, context)))
            // Sets the drawable straight on the view, so the imageDrawable property stays null.
            typedArray.getDrawable(R.styleable.HypeImageButton_imageSrc)?.run {
                imageView?.setImageDrawable(this)
            }
            typedArray.recycle()
        }
    }

    /**
     * The padding depends on the layout: 18dp for the slim one, 10dp otherwise. If both a drawable
     * and a resource are given, the resource is applied last and is the one shown.
     */
    fun imageAndBackground(
        imageDrawable: Drawable? = null,
        imageRes: Int? = null,
        backgroundRes: Int = R.drawable.circle_spyro_alpha_20
    ) {
        if (smallLayout) {
            imageView?.setPadding(18.toDp().toInt(), 18.toDp().toInt(), 18.toDp().toInt(), 18.toDp().toInt())
        } else {
            imageView?.setPadding(10.toDp().toInt(), 10.toDp().toInt(), 10.toDp().toInt(), 10.toDp().toInt())
        }
        imageDrawable?.let { imageView?.setImageDrawable(imageDrawable) }
        imageRes?.let { imageView?.setImageResource(imageRes) }
        imageView?.setBackgroundResource(backgroundRes)
    }

    /**
     * Passes the selected state to both children so their state-dependent drawables and colors
     * update.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        textView?.isSelected = selected
        imageView?.isSelected = selected
    }

    fun setImage(action: (imageView: ImageView) -> Unit) {
        imageView?.let { action(it) }
    }

    /**
     * Takes a color resource id, which is resolved through ContextCompat, not a color value.
     */
    fun setTextColor(color: Int) {
        textView?.setTextColor(ContextCompat.getColor(context, color))
    }

    fun getLayout(small: Boolean = false): Int {
        return if (small) R.layout.layout_slim_hype_image_button else R.layout.layout_hype_image_button
    }
}
