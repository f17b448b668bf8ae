/*
 * Builds a form field from an inflated layout holding a title, an edit box, error text, start and
 * end icons and a divider, and exposes properties whose setters write straight into those child
 * views. The init block inflates and looks up every child before reading XML attributes, because
 * each setter touches a lateinit view and would throw if run earlier. XML attributes are then
 * applied through the same setters used at runtime, so both paths behave alike. The error text and
 * enableRow both set the title colour, so whichever runs last decides it.
 */
package it.hype.app.components.viewbinding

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
import androidx.core.view.isVisible
import it.hype.app.R
import it.hype.app.util.getColorFromAttr
import it.hype.components.views.FontUtil
import it.hype.components.views.HypeTextView

open class HypeTextInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    lateinit var titleView: HypeTextView
    lateinit var textInput: EditText
    lateinit var errorView: TextView
    lateinit var startIconView: ImageView
    internal lateinit var endIconView: ImageView
    internal lateinit var dividerView: View

    /**
     * Holds the last value assigned, not what the user typed since; nothing here writes keystrokes
     * back, so read textInput.text for live input.
     */
    var text: CharSequence? = null
        set(value) {
            field = value
            // Text is replaced only when its string form differs, so reassigning the shown value
            // keeps the cursor; on change the cursor goes to the end, e.g. "abc" puts it at 3 and
            // null at 0.
            if (value.toString() != textInput.text.toString()) {
                textInput.setText(value)
                textInput.setSelection(value?.length ?: 0)
            }
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            if (value.toString() != titleView.text.toString()) {
                titleView.text = value
            }
        }

    var errorText: CharSequence? = null
        set(value) {
            field = value
            if (errorView.error != value) {
                errorView.text = value
            }

            // Null or blank hides the error and restores the normal title colour; any other text
            // shows the error and turns the title to the error colour.
            if (value.isNullOrBlank()) {
                errorView.isVisible = false
                titleView.setTextColor(getColorFromAttr(R.attr.stoneLightText, context))
            } else {
                errorView.isVisible = true
                titleView.setTextColor(ContextCompat.getColor(context, R.color.mushroom))
            }
        }

    var hint: CharSequence? = null
        set(value) {
            field = value
            textInput.hint = value
        }

    var textAllCaps: Boolean? = null
        set(value) {
            field = value
            textInput.isAllCaps = value ?: false
        }

    var startIcon: Drawable? = null
        set(value) {
            field = value
            // A null drawable leaves the icon view's visibility and image as they were, so an icon
            // already shown stays shown.
            value?.let {
                startIconView.isVisible = true
                startIconView.setImageDrawable(value)
            }
        }

    var endIcon: Drawable? = null
        set(value) {
            field = value
            value?.let {
                endIconView.isVisible = true
                endIconView.setImageDrawable(value)
            }
        }

    var maxLength: Int = -1
        set(value) {
            field = value
            // -1 means no limit and clears every filter on the edit box; a value such as 10
            // replaces all filters with one LengthFilter(10), so typing stops at 10 characters.
            if (value == -1) {
                textInput.filters = arrayOf()
            } else {
                val filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(value)
                )
                textInput.filters = filters
            }
        }

    // Maps the component's own input type codes to Android input types
    var inputType: Int = -1
        set(value) {
            field = value
            // -1 and any code not listed fall through to plain text.
            textInput.inputType = when (value) {
                1 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                2 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                4 -> InputType.TYPE_CLASS_PHONE
                5 -> {
                    // Only code 5 sets the password transformation here; assigning another code
                    // afterwards does not remove it.
                    textInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                6 -> InputType.TYPE_CLASS_NUMBER
                7 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                else -> InputType.TYPE_CLASS_TEXT
            }
        }

    /**
     * The id is resolved through FontUtil to an asset path, and a new Typeface is loaded from
     * assets on every assignment. The default 2 is never applied by itself, since init does not
     * assign this property and the setter runs only on assignment.
     */
    var mTitleFontType: Int = 2
        set(value) {
            field = value
            val fontType = FontUtil.FontType.fromId(value)
            val fontPath = FontUtil.getFont(fontType)
            val typeface = Typeface.createFromAsset(context.assets, fontPath)
            titleView.typeface = typeface
        }

    var mFontType: Int = 2
        set(value) {
            field = value
            val fontType = FontUtil.FontType.fromId(value)
            val fontPath = FontUtil.getFont(fontType)
            val typeface = Typeface.createFromAsset(context.assets, fontPath)
            textInput.typeface = typeface
        }

    var divider: Int = 0
        set(value) {
            field = value
            // The number is passed unchanged as View visibility, so the dividerLine attribute must
            // hold VISIBLE (0), INVISIBLE (4) or GONE (8); the default 0 leaves the divider
            // visible.
            dividerView.visibility = value
        }

    init {
        View.inflate(context, R.layout.hype_text_input, this)

        titleView = findViewById(R.id.hype_text_input_title)
        textInput = findViewById(R.id.hype_text_input_text)
        errorView = findViewById(R.id.hype_text_input_error)
        startIconView = findViewById(R.id.hype_text_input_icon_start)
        endIconView = findViewById(R.id.hype_text_input_icon_end)
        dividerView = findViewById(R.id.hype_text_input_divider)

        // Recycling happens in finally so it runs even if a setter throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HypeTextInput)
        try {
            text = typedArray.getString(R.styleable.HypeTextInput_text)
            title = typedArray.getString(R.styleable.HypeTextInput_title)
            hint = typedArray.getString(R.styleable.HypeTextInput_hint)
            errorText = typedArray.getString(R.styleable.HypeTextInput_errorText)
            // With the default false, this property is never left null after construction.
            textAllCaps = typedArray.getBoolean(R.styleable.HypeTextInput_textAllCaps, false)
            startIcon = typedArray.getDrawable(R.styleable.HypeTextInput_startIcon)
            endIcon = typedArray.getDrawable(R.styleable.HypeTextInput_endIcon)
            // The -1 defaults reach the setters as no length limit and plain-text input.
            maxLength = typedArray.getInteger(R.styleable.HypeTextInput_maxLength, -1)
            inputType = typedArray.getInteger(R.styleable.HypeTextInput_inputType, -1)
            divider = typedArray.getInteger(R.styleable.HypeTextInput_dividerLine, 0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Dims or restores the title and toggles editing of the edit box; the error view and icons are
     * left unchanged.
     */
    fun enableRow(enabled: Boolean) {
        titleView.setTextColor(
            getColorFromAttr(
                if (enabled) R.attr.stoneText else R.attr.stoneLightestText,
                context
            )
        )
        textInput.isEnabled = enabled
    }

}
