/*
 * Two-option selector view that inflates a layout with two selectable text fields, an error line
 * and a title, and keeps at most one field marked. Clicks and the selected setter both go through
 * toogle, which moves the mark. The selected getter reads back which field holds it. Setting error
 * recolours the title and shows or hides the error line.
 */
package it.hype.app.components.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.util.setVisible

class HypeRadioGroup : LinearLayout {

    private var field1: SelectableTextView? = null
    private var field2: SelectableTextView? = null
    private var errorTV: TextView? = null
    private var titleLabel: TextView? = null
    /**
     * The field now marked; while it is null, the selected getter falls back to its backing field.
     */
    private var selectedField: SelectableTextView? = null

    private val reddishColor by lazy {
        ContextCompat.getColor(context, R.color.mushroom)
    }

    private val cloudyBlueColor by lazy {
        ContextCompat.getColor(context, R.color.cloudy_blue)
    }

    // "674" selects the first field; any other value selects the second one and is stored as "896"
    var selected: String? = "674"
        get() = selectedField?.let { if (it === field2) "896" else "674" } ?: field
        set(value) {
            // Any other value, null included, selects field2, so a missing selectedValue attribute
            // selects the second field.
            field = when (value) {
                "674" -> {
                    toogle(field1)
                    "674"
                }
                else -> {
                    toogle(field2)
                    "896"
                }
            }
        }

    var error: String? = null
        set(value) {
            // Null and empty are treated alike: both store an empty string, hide the error line
            // and restore the title colour.
            field = value.orEmpty()
            when {
                value.orEmpty().isNotEmpty() -> {
                    errorTV?.text = value
                    errorTV?.setVisible(true)
                    titleLabel?.setTextColor(reddishColor)
                }
                else -> {
                    errorTV?.setVisible(false)
                    titleLabel?.setTextColor(cloudyBlueColor)
                }
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val styleable = R.styleable.HypeRadioGroup
        // Without attrs nothing is inflated and every view reference stays null, so selected and
        // error only update their backing fields.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, styleable)
            inflate(context, R.layout.layout_hype_radio_groups, this)

            field1 = findViewById(R.id.field1)
            field2 = findViewById(R.id.field2)
            errorTV = findViewById(R.id.error_field)
            titleLabel = findViewById(R.id.field_label)

            field1?.setOnClickListener { view -> toogle(view as SelectableTextView) }
            field2?.setOnClickListener { view -> toogle(view as SelectableTextView) }

            selected = typedArray.getString(R.styleable.HypeRadioGroup_selectedValue)
            error = typedArray.getString(R.styleable.HypeRadioGroup_errorText)

            typedArray.recycle()
        }
    }

    private fun toogle(selectedField: SelectableTextView?) {
        selectedField?.let {
            // Clearing the old field before marking the new one keeps a repeated click on the same
            // field selected.
            this.selectedField?.viewSelected = false
            it.viewSelected = true
            this.selectedField = it
        }
    }
}
