/*
 * A compound text field that inflates a layout holding a title, an edit text, an error label, two
 * icons and a divider, then exposes each visual setting as an observable property. Each property's
 * observer pushes its new value into the matching child view. The constructor binds the children
 * first and only then reads the styled XML attributes into those properties, so every observer can
 * reach its lateinit view. Callers can reassign the same properties from code to change the field
 * at runtime, and the error text also drives the title color.
 */
package it.hype.components.viewbinding

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.hype.components.R
import it.hype.components.views.FontUtil
import it.hype.components.views.HypeTextView
import kotlin.properties.Delegates

class HypeTextInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    lateinit var titleView: HypeTextView
    lateinit var textInput: EditText
    lateinit var errorView: TextView
    lateinit var startIconView: ImageView
    internal lateinit var endIconView: ImageView
    internal lateinit var dividerView: View

    /**
     * Comparing string forms means that echoing the field's current content back does not reset
     * the text and move the cursor. After a real change the caret goes to the end: "abc" puts it
     * at 3, and null puts it at 0.
     */
    var text: CharSequence? by Delegates.observable(null){ _, _, new ->
        if(new.toString() != textInput.text.toString()) {
            textInput.setText(new)
            textInput.setSelection(new?.length ?: 0)
        }
    }

    var title: CharSequence? by Delegates.observable(null){ _, _, new ->
        if(new.toString() != titleView.text.toString())
            titleView.text = new
    }

    var errorText: CharSequence? by Delegates.observable(null){ _, _, new ->
        if(errorView.error != new)
            errorView.text = new
        // Null or blank error text hides the label and restores the normal title color. Any
        // non-blank text shows the label and switches the title to the error color.
        if( new.isNullOrBlank()) {
            errorView.visibility = View.GONE
            titleView.setTextColor(ContextCompat.getColor(context, R.color.cloudy_blue))
        }
        else {
            errorView.visibility = View.VISIBLE
            titleView.setTextColor(ContextCompat.getColor(context, R.color.mushroom))
        }
    }

    var hint: CharSequence? by Delegates.observable(null){ _, _, new ->
        textInput.hint = new
    }

    var textAllCaps: Boolean? by Delegates.observable(null){ _, _, new ->
        textInput.isAllCaps = new ?: false
    }

    var startIcon: Drawable? by Delegates.observable(null){ _, _, new ->
        if(new != null) {
            startIconView.visibility = View.VISIBLE
            startIconView.setImageDrawable(new)
        }
    }

    var endIcon: Drawable? by Delegates.observable(null){ _, _, new ->
        if(new != null) {
            endIconView.visibility = View.VISIBLE
            endIconView.setImageDrawable(new)
        }
    }

    var maxLength by Delegates.observable(-1){ _, _, new ->
        if (new == -1)
            textInput.filters = arrayOf()
        else
            textInput.filters = arrayOf(InputFilter.LengthFilter(new))
    }

    // Maps the component's inputType attribute values to Android input types
    var inputType by Delegates.observable(-1){ _, _, new ->
        val type = when (new) {
            // Unknown values, including the -1 default, fall through to plain text.
            1  -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            2  -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            3  -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            4  -> InputType.TYPE_CLASS_PHONE
            // Only value 5 also sets a password transformation so typed characters are masked.
            // Other values leave the transformation method untouched.
            5  -> {textInput.transformationMethod = PasswordTransformationMethod.getInstance()
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD}
            6  -> InputType.TYPE_CLASS_NUMBER
            7  -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            else -> InputType.TYPE_CLASS_TEXT
        }
        textInput.inputType = type
    }

    var mTitleFontType by Delegates.observable(2) { _, _, new ->
        val fontType = FontUtil.FontType.fromId(new)
        val fontPath = FontUtil.getFont(fontType)
        val typeface = Typeface.createFromAsset(context.assets, fontPath)
        titleView.typeface = typeface
    }

    var mFontType by Delegates.observable(2) { _, _, new ->
        val fontType = FontUtil.FontType.fromId(new)
        val fontPath = FontUtil.getFont(fontType)
        val typeface = Typeface.createFromAsset(context.assets, fontPath)
        textInput.typeface = typeface
    }

    // The value is applied directly as the divider's visibility
    var divider by Delegates.observable(0){ _, _, new ->
        dividerView.visibility = new
    }

    /**
     * Views must be bound before any property is assigned, since each observer dereferences its
     * lateinit view and would throw otherwise.
     */
    init {
        inflate(context, R.layout.hype_text_input, this)

        titleView = findViewById(R.id.hype_text_input_title)
        textInput = findViewById(R.id.hype_text_input_text)
        errorView = findViewById(R.id.hype_text_input_error)
        startIconView = findViewById(R.id.hype_text_input_icon_start)
        endIconView = findViewById(R.id.hype_text_input_icon_end)
        dividerView = findViewById(R.id.hype_text_input_divider)

        val array = context.obtainStyledAttributes(attrs, R.styleable.HypeTextInput)
        // Recycling in finally releases the typed array even if an assignment throws. The -1
        // defaults for maxLength and inputType select no limit and plain text, and the dividerLine
        // default of 0 equals View.VISIBLE.
        try {
            text = array.getString(R.styleable.HypeTextInput_text)
            title = array.getString(R.styleable.HypeTextInput_title)
            hint = array.getString(R.styleable.HypeTextInput_hint)
            errorText = array.getString(R.styleable.HypeTextInput_errorText)
            textAllCaps = array.getBoolean(R.styleable.HypeTextInput_textAllCaps, false)
            startIcon = array.getDrawable(R.styleable.HypeTextInput_startIcon)
            endIcon = array.getDrawable(R.styleable.HypeTextInput_endIcon)
            maxLength = array.getInteger(R.styleable.HypeTextInput_maxLength, -1)
            inputType = array.getInteger(R.styleable.HypeTextInput_inputType, -1)
            divider = array.getInteger(R.styleable.HypeTextInput_dividerLine, 0)
        } finally {
            array.recycle()
        }
    }

}
