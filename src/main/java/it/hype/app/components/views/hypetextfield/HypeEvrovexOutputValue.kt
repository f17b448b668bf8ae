/*
 * Compound LinearLayout that inflates its own layout and shows a main value, a sub value, a
 * percentage, an arrow and an icon, each initialised from XML attributes. Each text property
 * stores null as an empty string and hides its view when empty. Otherwise it sets the text and
 * shows the view. The child views are bound only inside init when an AttributeSet is supplied, so
 * the properties and showArrowImage may be used only on instances built with attributes.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import it.hype.app.R
import it.hype.app.util.setVisible
import it.hype.components.views.HypeTextView

@StabilityInferred(parameters = 0)
class HypeEvrovexOutputValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var fieldTv: HypeTextView
    private lateinit var subFieldTv: HypeTextView
    private lateinit var subFieldPercTv: HypeTextView
    private lateinit var arrowImage: ImageView
    private lateinit var iconV: ImageView

    /**
     * Inside these setters, field is Kotlin's backing field, not this property. After any
     * assignment the value is non-null.
     */
    var field: String? = null
        set(str) {
            field = str ?: ""

            if (field!!.isNotEmpty()) {
                fieldTv.text = field
                fieldTv.setVisible(true)
            } else {
                fieldTv.setVisible(false)
            }
        }

    var subField: String? = null
        set(str) {
            // This follows the same empty-hides rule as field, applied to subFieldTv and, below,
            // to subFieldPercTv.
            field = str ?: ""

            if (field!!.isNotEmpty()) {
                subFieldTv.text = field
                subFieldTv.setVisible(true)
            } else {
                subFieldTv.setVisible(false)
            }
        }

    var subFieldPerc: String? = null
        set(str) {
            field = str ?: ""

            if (field!!.isNotEmpty()) {
                subFieldPercTv.text = field
                subFieldPercTv.setVisible(true)
            } else {
                subFieldPercTv.setVisible(false)
            }
        }

    var arrow: Drawable? = null
        set(str) {
            // A null drawable is kept as null and hides the arrow. Reading arrow here returns the
            // value just stored.
            field = str

            if (arrow != null) {
                arrowImage.setImageDrawable(arrow)
                arrowImage.setVisible(true)
            } else {
                arrowImage.setVisible(false)
            }
        }

    init {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.HypeEvrovexOutputValue)
            // The layout must be inflated and the views looked up before the property assignments
            // below, because their setters touch the views.
            inflate(context, getLayout(), this)
            fieldTv = findViewById(R.id.field)
            subFieldTv = findViewById(R.id.subField)
            subFieldPercTv = findViewById(R.id.subFieldPerc)
            arrowImage = findViewById(R.id.arrowimage)
            iconV = findViewById(R.id.icon)

            field = typedArray.getString(R.styleable.HypeEvrovexOutputValue_field)
            subField = typedArray.getString(R.styleable.HypeEvrovexOutputValue_subField)
            subFieldPerc = typedArray.getString(R.styleable.HypeEvrovexOutputValue_subFieldPerc)
            val drawableRes = typedArray.getResourceId(R.styleable.HypeEvrovexOutputValue_srcIcon, 0)
            setSrcIcon(drawableRes)
            typedArray.recycle()
        }
    }

    private fun setSrcIcon(drawableRes: Int) {
        iconV.setImageResource(drawableRes)
    }

    /**
     * This changes visibility only and keeps any drawable. A later assignment to arrow overrides
     * this visibility again.
     */
    fun showArrowImage(enable: Boolean) {
        arrowImage.setVisible(enable)
    }

    private fun getLayout() = R.layout.layout_hype_evrovex_ouput_value

}
