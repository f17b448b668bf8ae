/*
 * Shows a read-only labelled value with optional error, hint and subtitle, inflating one of
 * several layouts chosen from XML attributes. All setup runs in init, and only when attrs are
 * present: it picks the layout, inflates it into this LinearLayout, looks up the child views, then
 * feeds attribute values through the property setters. Without attrs nothing is inflated, every
 * view reference stays null, and the setters only store their values.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import it.hype.app.R
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.setVisible

@StabilityInferred(parameters = 0)
open class HypeOutputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttrs) {

    /**
     * These stay null when nothing was inflated or the chosen layout lacks the id; every use goes
     * through ?. so a missing view is skipped.
     */
    var textTV: TextView? = null
    private var labelTV: TextView? = null
    private var errorTV: TextView? = null
    private var infoIV: ImageView? = null
    private var subtitleTV: TextView? = null

    private val cloudyBlueColor by lazy { getColorFromAttr(R.attr.stoneLightText, context) }
    private val reddishColor by lazy { getColorFromAttr(R.attr.mushroomText, context) }

    /**
     * Returns the live text of the view when one exists, so changes made on textTV show up here;
     * without a view it returns the stored value, which the setter turns to "" for null.
     */
    var text: String? = null
        get() = textTV?.text?.toString() ?: field
        set(value) {
            field = value ?: ""
            textTV?.text = field
        }

    var label: String? = null
        set(value) {
            field = value ?: ""
            labelTV?.text = field
        }
    var labelAllCaps: Boolean = false
        set(value) {
            field = value
            labelTV?.isAllCaps = value
        }
    /**
     * A null or empty error hides the error text and sets the label to cloudyBlueColor; any other
     * value shows the error and sets the label to reddishColor.
     */
    var error: String? = null
        set(value) {
            field = value ?: ""
            (value ?: "").run {
                if (this.isNotEmpty()) {
                    errorTV?.text = this
                    errorTV?.setVisible(true)
                    setLabelColor(reddishColor)
                } else {
                    errorTV?.setVisible(false)
                    setLabelColor(cloudyBlueColor)
                }
            }
        }
    var hint: String? = null
        set(value) {
            field = value ?: ""
            textTV?.hint = field
        }

    /**
     * Always makes the subtitle visible, even for null or an empty string.
     */
    var subtitle: String? = null
        set(value) {
            field = value ?: ""
            subtitleTV?.setVisible(true)
            subtitleTV?.text = field
        }

    private fun setLabelColor(color: Int) {
        labelTV?.setTextColor(color)
    }

    init {
        // An explicit fieldLayout wins; otherwise outputStyle and the bigLabel flag pick one
        // through getLayout.
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.HypeOutputField)
            // get the XML layout and inflate it
            val layoutResource = array.getResourceId(
                R.styleable.HypeOutputField_fieldLayout,
                getLayout(
                    array.getInt(
                        R.styleable.HypeOutputField_outputStyle,
                        0
                    ), array.getBoolean(
                        R.styleable.HypeOutputField_bigLabel,
                        false
                    )
                )
            )
            inflate(context, layoutResource, this)
            // Views must be found before the setters below run; otherwise those setters would only
            // store values.
            textTV = findViewById(R.id.field)
            labelTV = findViewById(R.id.field_label)
            errorTV = findViewById(R.id.error_field)
            infoIV = findViewById(R.id.info)
            subtitleTV = findViewById(R.id.subtitle)
            // init data from the attributes
            text = array.getString(R.styleable.HypeOutputField_text)
            label = array.getString(R.styleable.HypeOutputField_label)
            // Runs even when the attribute is missing: null hides the error view and gives the
            // label cloudyBlueColor.
            error = array.getString(R.styleable.HypeOutputField_error)
            hint = array.getString(R.styleable.HypeOutputField_hint)
            labelAllCaps = array.getBoolean(R.styleable.HypeOutputField_labelAllCaps, false)
            array.recycle()
        }
    }

    /**
     * Example: style 1 gives the central layout whatever isLabelBigger is; style 0 with
     * isLabelBigger true gives the big-title layout, and with false the no-padding one. It is
     * called from init, so an override runs before a subclass's own properties are initialized.
     */
    open fun getLayout(style: Int, isLabelBigger: Boolean): Int {
        return when (style) {
            1 -> R.layout.layout_hype_input_field_central
            else -> if (isLabelBigger) R.layout.layout_hype_output_field_titlebig
            else R.layout.layout_hype_output_field_no_padding
        }
    }

}
