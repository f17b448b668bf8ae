/*
 * Bottom action bar whose child views come from one of four layouts, chosen by an integer layout
 * type. The constructor reads that type and other options from XML attributes, then calls
 * initObjects. initObjects inflates the layout, stores the child views in nullable fields and
 * shows or hides them for that type. Every public setter and method afterwards only works through
 * those fields, so each does nothing until initObjects has run. Callers that create the view
 * without XML attributes must call initObjects themselves before setting texts or actions.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.github.rahatarmanahmed.cpv.CircularProgressView
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.R
import it.hype.app.util.buttonExpansion
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.setVisible
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView

class HypeBottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var blueButton: HypeButton? = null
    /**
     * Stays -1 until initObjects sets it; the description setter reads it to choose between the
     * plain description and the checkbox label.
     */
    private var layoutType = -1
    private var layoutAmount: LinearLayout? = null
    private var layoutCheck: LinearLayout? = null

    private var whiteButton: HypeButton? = null

    private var descriptionTV: HypeTextView? = null

    private var descriptionLinkTV: HypeTextView? = null

    /**
     * Public, unlike the other views, so callers can reach the amount text view directly; it is
     * only looked up for types outside -1..2 and 5.
     */
    var amountTV: HypeTextView? = null
    private var amountTitleTV: HypeTextView? = null

    private var checkDescriptionTV: HypeTextView? = null
    private var checkBox: CheckBox? = null

    private var darkmode = false
    private var loadingPV: CircularProgressView? = null

    var actionWhiteButton: ((View) -> Unit)? = null
        set(value) {
            // Wraps the lambda in a click listener on the white button; passing null removes the
            // current listener.
            whiteButton?.setOnClickListener(value?.let { action -> View.OnClickListener { action(it) } })
        }
    var descriptionLinkAction: ((View) -> Unit)? = null
        set(value) {
            descriptionLinkTV?.setOnClickListener(value?.let { action -> View.OnClickListener { action(it) } })
        }
    var actionBlueButton: ((View) -> Unit)? = null
        set(value) {
            blueButton?.setOnClickListener(value?.let { action -> View.OnClickListener { action(it) } })
        }
    fun buttonExpansion(expansion: Boolean) {
        blueButton?.buttonExpansion(expansion)
    }

    fun descriptionVisibility(visibility: Boolean) {
        descriptionTV?.setVisible(visibility)
    }

    fun enableButton(enable: Boolean) {
        blueButton?.isEnabled = enable
    }

    fun isChecked(): Boolean {
        return checkBox?.isChecked ?: false
    }

    /**
     * Shows and starts the spinner while loading, and stops and hides it otherwise. The blue
     * button is disabled for the whole time, and ending the loading re-enables it whatever its
     * earlier state was.
     */
    fun isLoading(status: Boolean) {
        loadingPV?.let {
            it.visibility = if (status) {
                it.startAnimation()
                View.VISIBLE
            } else {
                it.stopAnimation()
                View.GONE
            }
        }
        enableButton(!status)
    }

    var titleWhiteButton: String? = null
        set(value) {
            // Null becomes an empty string, so the button text is cleared rather than left
            // unchanged.
            field = value ?: ""
            whiteButton?.text = field
        }

    var titleBlueButton: String? = null
        set(value) {
            field = value ?: ""
            blueButton?.text = field
        }

    var description: String? = null
        set(value) {
            field = value ?: ""
            // Type 1 puts the text in the plain description. Every other type writes it to the
            // checkbox label, which stays null for types outside -1..2, so the text is then not
            // shown.
            if (layoutType == 1) {
                descriptionTV?.text = field
            } else {
                checkDescriptionTV?.text = field
            }
        }

    var descriptionLink: String? = null
    set(value) {
        field = value ?: ""
        descriptionLinkTV?.text = field
        // Any value, even null or empty, makes the link visible.
        descriptionLinkTV?.visibility = View.VISIBLE
    }
    var amount: String? = null
        set(value) {
            field = value ?: ""
            amountTV?.text = field
        }
    var amountTitle: String? = null
        set(value) {
            field = value ?: ""
            amountTitleTV?.text = field
        }

    init {
        // Without XML attributes nothing is inflated here, so the view stays empty until
        // initObjects is called.
        if (attrs != null) {
            val attributes =  context.obtainStyledAttributes(attrs, R.styleable.HypeBottomButton)

            layoutType = attributes.getInt(R.styleable.HypeBottomButton_layoutType, -1)
            darkmode  = attributes.getBoolean(R.styleable.HypeBottomButton_darkMode, false)

            // containerSpan defaults to true, which selects the centred loader.
            initObjects(layoutType, darkmode, attributes.getBoolean(R.styleable.HypeBottomButton_containerSpan, true))
            enableButton(attributes.getBoolean(R.styleable.HypeBottomButton_buttonEnabled, true))
            attributes.getString(R.styleable.HypeBottomButton_buttonText)?.let {
                blueButton?.text = it
            }
            attributes.getString(R.styleable.HypeBottomButton_whiteButtonText)?.let {
                whiteButton?.text = it
            }
            // Unlike the description setter, the XML text is applied only for types 1 and 2.
            attributes.getString(R.styleable.HypeBottomButton_description)?.let {
                if (layoutType == 1) {
                    descriptionTV?.text = it
                }
                if (layoutType == 2) {
                    checkDescriptionTV?.text = it
                }
            }

            // Tapping anywhere on the checkbox row toggles the box, and the blue button is enabled
            // only while the box is checked.
            layoutCheck?.setOnClickListener {
                checkBox?.isChecked = !isChecked()
                enableButton(isChecked())
            }

            // Releases the TypedArray, so no attribute may be read after this line.
            attributes.recycle()
        }
    }

    fun initObjects(
        type: Int,
        darkmode: Boolean? = false,
        mainContainerSpan: Boolean? = true
    ) {
        // Clears the previously inflated layout, so initObjects can be called again to switch
        // type.
        removeAllViews()
        inflate(context, getLayout(type), this)
        // Stored before the lookups because both when blocks below read the field, not the
        // parameter.
        layoutType = type

        val white = getColorFromAttr(R.attr.whiteBackground, context)
        val grey = getColorFromAttr(R.attr.blueAppBackground, context)

        // Only the chosen loader is driven by isLoading; the other one is never touched.
        loadingPV = if (mainContainerSpan == true)
            findViewById(R.id.loader_center)
        else
            findViewById(R.id.loader_right)

        blueButton = findViewById(R.id.btn_blue)

        // In dark mode the button container takes the blueAppBackground colour and the blue button
        // a grey accent background.
        if (darkmode == true) {
            findViewById<ConstraintLayout>(R.id.contButton).setBackgroundColor(grey)
            blueButton?.setBackgroundResource(R.drawable.button_grey_accent_background)
        }

        // Types -1..2 use the description/checkbox layout, 5 the full screen one, the others the amount layout
        when(layoutType) {
            -1, 0, 1, 2 -> {
                descriptionTV = findViewById(R.id.description)
                descriptionLinkTV = findViewById(R.id.link)
                checkDescriptionTV = findViewById(R.id.title_check)
                checkBox = findViewById(R.id.check)
                layoutCheck = findViewById(R.id.layout_check)
                if (darkmode == true) {
                    descriptionTV?.setTextColor(white)
                    checkDescriptionTV?.setTextColor(white)
                }
            }
            5 -> {
                whiteButton = findViewById(R.id.btn_white)
            }
            else -> {
                whiteButton = findViewById(R.id.btn_white)
                amountTV = findViewById(R.id.amount)
                amountTitleTV = findViewById(R.id.totale)
                layoutAmount = findViewById(R.id.layout_amount)
                if (darkmode == true) {
                    amountTV?.setTextColor(white)
                }
            }
        }

        // Adjusts visibility for each type; type 5 and unlisted values keep the layout's defaults.
        // Example: type 3 inflates the 50percent layout, finds the white button and amount views
        // above, then hides the amount row here.
        when(layoutType) {
            -1, 0 -> {
                descriptionTV?.visibility = View.GONE
                layoutCheck?.visibility = View.GONE
            }
            1 -> {
                descriptionTV?.visibility = View.VISIBLE
                layoutCheck?.visibility = View.GONE
            }
            2 -> {
                descriptionTV?.visibility = View.GONE
            }
            3 -> {
                layoutAmount?.visibility = View.GONE
            }
            4 -> {
                whiteButton?.visibility = View.GONE
            }
            6 -> {
                // Type 6 goes through the amount lookups above, then shows only the white button.
                blueButton?.visibility = View.GONE
                whiteButton?.visibility = View.VISIBLE
            }
        }
    }
    /**
     * -1..2 share the standard layout, 5 and 6 each have a fullscreen layout, and any other value,
     * including 3 and 4, falls back to the 50percent layout.
     */
    private fun getLayout(type: Int): Int {
        return if (type == -1 || type == 0 || type == 1 || type == 2) {
            R.layout.dls_hypebottombutton
        } else if (type == 5) {
            R.layout.dls_hypebottombutton_fullscreen
        } else if (type == 6) {
            R.layout.dls_hypebottombutton_fullscreen_write
        } else {
            R.layout.dls_hypebottombutton_50percent
        }
    }
}
