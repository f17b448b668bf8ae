/*
 * Password variant of HypeInputField that uses its own layout and adds two XML options:
 * numeric-only input and showing the forgot-password link.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred

import it.hype.app.R
import it.hype.app.util.setVisible
import it.hype.components.views.FontUtil
import it.hype.components.views.HypeTextView

@StabilityInferred(parameters = 0)
open class PasswordInputField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : HypeInputField(context, attrs, defStyleAttrs) {

    /**
     * Runs after the HypeInputField constructor has finished, so the lookup sees the views it
     * inflated; it is null if the layout has no such id.
     */
    var forgotPass: HypeTextView? = findViewById(R.id.forgot_pass)

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputField)
            // init data from the attributes
            if (array.getBoolean(R.styleable.PasswordInputField_numericPassword, false)) {
                // set the type of input to a numeric password
                textET?.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                // Set after inputType, because switching a TextView to a password input type can
                // replace its typeface.
                textET?.typeface = FontUtil.getTypeFace(context, FontUtil.FontType.REGULAR)
            }
            // show forgot button
            forgotPass?.setVisible(array.getBoolean(R.styleable.PasswordInputField_showForgot, false))

            array.recycle()
        }
    }

    /**
     * Ignores isLabelBigger, so the password layout is used for every label size.
     */
    override fun getLayoutToInflate(isLabelBigger: Boolean): Int {
        return R.layout.password_input_ield
    }
}
