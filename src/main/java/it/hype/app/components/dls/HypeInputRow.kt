/*
 * Builds a labeled text input row with an error line below it, configured from XML for title, hint
 * and input type. Inflation and view binding happen only when an AttributeSet is given, so the
 * lateinit views, and with them every property and method here, need the row to be created from
 * XML. Setting error switches both the error line and the title color.
 */
package it.hype.app.components.dls

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.onAfterTextChanged
import it.hype.app.util.setVisible
import it.hype.components.views.HypeEditText
import it.hype.components.views.HypeTextView

@StabilityInferred(parameters = 0)
class HypeInputRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var inputView: HypeEditText
    lateinit var titleView: HypeTextView
    lateinit var errorView: HypeTextView

    var title: String? = null
        set(value) {
            field = value ?: ""
            titleView.text = value ?: ""
        }
    var error: String? = null
        set(value) {
            field = value ?: ""
            // Empty means no error: error = "Required" shows that text and turns the title
            // reddish, while "" or null hides the line and restores cloudy blue.
            val hasError = field!!.isNotEmpty()
            if (hasError) errorView.text = field!!
            errorView.setVisible(hasError)
            val color = if (hasError) R.color.reddish else R.color.cloudy_blue
            titleView.setTextColor(ContextCompat.getColor(context, color))
        }
    var input: String? = null
        get() = inputView.text.toString()
        set(value) {
            field = value
            inputView.setText(value ?: "")
        }

    init {
        val attrset = R.styleable.HypeInputRow
        attrs?.let {
            val attrs = context.obtainStyledAttributes(it, attrset)
            inflate(context, R.layout.hype_input_row, this)
            titleView = findViewById(R.id.title_text)
            inputView = findViewById(R.id.input_edit)
            errorView = findViewById(R.id.error_text)

            attrs.getString(R.styleable.HypeInputRow_title)?.let { t ->
                this.title = t
            }

            attrs.getString(R.styleable.HypeInputRow_hint)?.let { t ->
                inputView.hint = t
            }

            // Maps the inputType attribute value to the Android input type
            val type = attrs.getInt(R.styleable.HypeInputRow_inputType, -1)
            // A missing attribute gives -1 and keeps the layout's input type; 0 or any value above
            // 7 falls to TYPE_NULL.
            if (type >= 0) {
                inputView.inputType = when (type) {
                    1 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    2 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    4 -> InputType.TYPE_CLASS_PHONE
                    5 -> {
                        // Besides choosing the password variation, this sets a transformation
                        // method so the characters are masked.
                        inputView.transformationMethod = PasswordTransformationMethod.getInstance()
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }

                    6 -> InputType.TYPE_CLASS_NUMBER
                    7 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    else -> InputType.TYPE_NULL
                }
            }
            attrs.recycle()
        }
    }

    fun reset() {
        // Both go through their setters, so the error line is hidden and the title color restored
        // as well as the text emptied.
        this.error = ""
        this.input = ""
    }

    fun onAfterTextChanged(afterTextChangedAction: (s : String) -> Unit) {
        inputView.onAfterTextChanged {
            // Programmatic changes while the field is unfocused, such as the input setter or
            // reset, never reach the callback.
            if (inputView.hasFocus())
                afterTextChangedAction.invoke(it)
        }
    }
}
