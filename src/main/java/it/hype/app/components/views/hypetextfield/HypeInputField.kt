/*
 * Builds an input widget: a LinearLayout that inflates a layout holding an EditText plus label,
 * message and character-count TextViews, configures it from XML attributes in init, then through
 * setters and methods. Property setters write straight into the child views, so before they are
 * found a value is only stored. Text listeners are attached through the EditText extensions at the
 * end of the file. The after-text extension also stores its watcher in a file-level variable,
 * which the widget copies into ownTextWather so onPausedTextWather can detach and reattach it
 * around a callback.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import it.hype.app.R
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.setVisible
import it.hype.components.views.FontUtil

@Suppress("UNUSED")
open class HypeInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Null is stored as an empty string, so after any assignment the getter returns a non-null
     * value.
     */
    var label: String? = null
        set(value) {
            field = value ?: ""
            labelTV?.text = field
        }

    /**
     * A non-empty message is shown in the red color; an empty or null one passes false to
     * setVisible.
     */
    var error: String? = null
        set(value) {
            field = value ?: ""
            if (field?.isNotEmpty() == true) {
                errorTV?.text = field
                errorTV?.setVisible(true)
                errorTV?.setTextColor(reddishColor)
            } else {
                errorTV?.setVisible(false)
            }
        }

    /**
     * Unlike error, this sets visibility directly and hides with INVISIBLE, so the hidden view
     * keeps its space in the layout.
     */
    var errorWithoutTitle: String? = null
        set(value) {
            field = value ?: ""
            if (field?.isNotEmpty() == true) {
                errorTV?.text = field
                errorTV?.visibility = View.VISIBLE
                errorTV?.setTextColor(reddishColor)
            } else {
                errorTV?.visibility = View.INVISIBLE
            }
        }

    var hint: String? = null
        set(value) {
            field = value ?: ""
            textET?.setHint(field)
        }

    /**
     * Negative values become -1, meaning no limit. Zero is kept, but maxLength installs a filter
     * only above zero, so 0 shows a counter without restricting length.
     */
    var limitChar: Int = -1
        set(value) {
            field = if (value >= 0) value else -1
            textET?.maxLength(field)
            if (field >= 0) {
                limitCharTV?.text = "$field"
                limitCharTV?.setVisible(true)
                // Shows remaining characters: with a limit of 10 and 7 typed it reads 3 in the
                // light color; with 10 typed it reads 0 in red, because the length reached the
                // limit.
                textET?.onAfterTextChanged {
                    val isTooLong = it.length >= field
                    limitCharTV?.text = "${field - it.length}"
                    limitCharTV?.setTextColor(if (isTooLong) reddishColor else cloudyBlueColor)
                }
                // onAfterTextChanged has just stored its new watcher in the file-level textWather.
                // Copying it here lets onPausedTextWather remove that watcher later.
                ownTextWather = textWather
            } else {
                limitCharTV?.setVisible(false)
                textET?.onAfterTextChanged { }
                ownTextWather = textWather
            }
        }

    /**
     * Reads live from the EditText when one was found, and falls back to the stored field
     * otherwise.
     */
    var text: String? = null
        get() = textET?.text?.toString() ?: field
        set(value) {
            field = value ?: ""
            textET?.setText(field)
        }

    /**
     * Shares the view used by error but uses the light color. Clearing the message hides the view
     * and resets its color to red.
     */
    var underTextMessage: String? = null
        set(value) {
            field = value ?: ""
            errorTV?.text = field
            if (field?.isNotEmpty() == true) {
                errorTV?.setVisible(true)
                errorTV?.setTextColor(cloudyBlueColor)
            } else {
                errorTV?.setVisible(false)
                errorTV?.setTextColor(reddishColor)
            }

        }

    private val cloudyBlueColor by lazy { getColorFromAttr(R.attr.stoneLightText, context) }
    private val reddishColor by lazy { getColorFromAttr(R.attr.mushroomIcon, context) }

    /**
     * Child views are assigned only in init when attrs is non-null. Without attrs they stay null,
     * and every setter and method silently does nothing through the safe calls.
     */
    protected var textET: EditText? = null
    private var labelTV: TextView? = null
    private var errorTV: TextView? = null
    private var limitCharTV: TextView? = null
    /**
     * Watcher that onPausedTextWather detaches. It is set only after onAfterTextChanged runs,
     * either through limitChar or through the public method.
     */
    private var ownTextWather: TextWatcher? = null

    init {
        if (attrs != null) {
            // Inflation and view lookup must come before the property assignments below, because
            // those setters write into the found views.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HypeInputField)
            val isParentPaddingAdjusting = typedArray.getBoolean(R.styleable.HypeInputField_isParentPaddingAdjusting, true)
            val alignment = typedArray.getInt(R.styleable.HypeInputField_textAlignment, 0)
            // Alignment 0 picks the standard layout and any other value picks the centered one. An
            // inflateLayout attribute overrides both.
            val layout = when (alignment) {
                0 -> getLayoutToInflate(isParentPaddingAdjusting)
                else -> getCenteredLayout(isParentPaddingAdjusting)
            }
            View.inflate(context, typedArray.getResourceId(R.styleable.HypeInputField_inflateLayout, layout), this)
            textET = findViewById(R.id.field)
            labelTV = findViewById(R.id.field_label)
            errorTV = findViewById(R.id.error_field)
            limitCharTV = findViewById(R.id.num_char)

            text = typedArray.getString(R.styleable.HypeInputField_text)
            label = typedArray.getString(R.styleable.HypeInputField_label)
            hint = typedArray.getString(R.styleable.HypeInputField_hint)
            error = typedArray.getString(R.styleable.HypeInputField_error)

            // The default of -1 means the attribute is absent, which leaves the inflated layout's
            // own input type in place.
            val inputType = typedArray.getInt(R.styleable.HypeInputField_inputType, -1)
            if (inputType >= 0) {
                textET?.apply {
                    val finalInputType = when (inputType) {
                        0 -> InputType.TYPE_NULL
                        1 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        2 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                        4 -> InputType.TYPE_CLASS_PHONE
                        5 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD).also {
                            // Password mode also sets the transformation method so the typed
                            // characters are masked.
                            transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        6 -> InputType.TYPE_CLASS_NUMBER
                        7 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        8 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        else -> InputType.TYPE_NULL
                    }
                    this.inputType = finalInputType
                }
            }

            // This runs after text is set, so the counter first shows the full limit. For example,
            // with 4 initial characters and a limit of 10 it shows 10 until the first edit.
            limitChar = typedArray.getInt(R.styleable.HypeInputField_limitChar, -1)

            // Any edit clears the error message before the text changes.
            textET?.onBeforeTextChanched { _, _, _, _ ->
                error = ""
            }

            typedArray.recycle()
        }
    }

    /**
     * The flag chooses between the padded and unpadded layout variants.
     */
    open fun getLayoutToInflate(isParentPaddingAdjusting: Boolean = true): Int {
        return if (isParentPaddingAdjusting) R.layout.layout_hype_input_field else R.layout.layout_hype_input_field_no_padding
    }

    /**
     * Ignores the padding flag and always returns the centered layout.
     */
    open fun getCenteredLayout(isParentPaddingAdjusting: Boolean = true): Int = R.layout.centered_layout_input

    /** After text changed with editable string */
    fun onAfterTextChanged(afterTextChangedAction: (String) -> Unit) {
        // Each call adds another watcher and earlier ones stay attached; only the newest becomes
        // ownTextWather.
        textET?.onAfterTextChanged(afterTextChangedAction)
        ownTextWather = textWather
    }

    fun onBeforeTextChanched(action: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        textET?.onBeforeTextChanched(action)
    }

    /**
     * After text changed and pause the changes when the action callback finishes
     * */
    fun onPausedTextWather(callback: (editText: HypeInputField) -> Unit) {
        // Text changes made inside the callback don't reach this watcher, which is re-added
        // afterwards. The error-clearing and onTextChanged watchers are not paused.
        textET?.removeTextChangedListener(ownTextWather)
        callback.invoke(this)
        textET?.addTextChangedListener(ownTextWather)
    }

    fun onTextChanged(textChangedAction: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        textET?.onTextChanged(textChangedAction)
    }

    /**
     * Applies the given value, taken as pixels, as the text size and,
     * when a font type is given, the matching font from the assets.
     * */
    fun setEditTVDim(dim: Int, fontType: FontUtil.FontType? = null) {
        // COMPLEX_UNIT_PX returns the value unchanged, so dim is used as pixels.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            dim.toFloat(),
            resources.displayMetrics
        )
        textET?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        fontType?.let {
            // Creates a new Typeface from assets on each call, using the name returned by
            // FontUtil.getFont.
            textET?.typeface = Typeface.createFromAsset(
                context.assets,
                FontUtil.getFont(fontType)
            )
        }
    }

    fun setImeActionLabel(label: String, actionId: Int = KeyEvent.KEYCODE_ENTER) {
        textET?.setImeActionLabel(label, actionId)
    }

    fun setInvisibleMaxLenght(limit: Int) {
        // Limits length without touching the counter view or limitChar; 0 or less removes all
        // filters.
        textET?.maxLength(limit)
    }

    fun setNumberInputType(isNumber: Boolean = false) {
        // Replaces the whole input type, dropping any flags set from XML.
        textET?.inputType = if (isNumber) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
    }

    /**
     * Allows to change the onEditorAction call on keyboard. The listener
     * pushes back the action selected and the keyboard event in that order
     */
    fun setOnEditorActionListener(listener: (Int, KeyEvent?) -> Unit) {
        // Returning true consumes every editor action, so the EditText's default handling for it
        // is skipped.
        textET?.setOnEditorActionListener { _, actionId, event ->
            listener(actionId, event)
            return@setOnEditorActionListener true
        }
    }

    /** Override setOnFocusChangeListener */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // The listener is attached to the inner EditText rather than to this layout, so the view
        // it receives is the EditText.
        textET?.onFocusChangeListener = listener
    }

    fun setSelection(index: Int) {
        // The index must lie within the current text length, or EditText throws.
        textET?.setSelection(index)
    }
}

/**
 * A single variable for the whole file: each onAfterTextChanged call on any EditText overwrites
 * it, so it holds only the most recently created watcher across all fields.
 */
private var textWather: TextWatcher? = null

/** Set input maxLength. Not show counter character on a TextView */
fun EditText.maxLength(maxLength: Int) {
    // Replaces every existing filter on the EditText, not only a previous length filter.
    filters = if (maxLength > 0) arrayOf(InputFilter.LengthFilter(maxLength)) else arrayOf()
}

/**
 * After text change action invoked with editable as string parameter */
fun EditText.onAfterTextChanged(afterTextChangedAction: (String) -> Unit) {
    // The watcher is stored here before it is added, and HypeInputField reads it right after
    // calling this.
    textWather = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChangedAction(editable.toString())
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    addTextChangedListener(textWather)
}

fun EditText.onBeforeTextChanched(beforeTextChanged: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
    // Each call adds a new listener and keeps no reference to it, so it can't be removed later.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextChanged(text, start, count, after)
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {}
    })
}

/**
 * Called to notify you that, within s, the count characters beginning at start
 * have just replaced old text that had length before
 * */
fun EditText.onTextChanged(textChanged: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    // Like onBeforeTextChanched, each call adds a listener that can't be removed later.
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            textChanged(text, start, before, count)
        }

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    })
}
