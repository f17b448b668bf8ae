/*
 * Password input field that only swaps in a dedicated code layout and keeps all other
 * PasswordInputField behaviour.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.util.AttributeSet
import it.hype.app.R

class CodePasswordInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PasswordInputField(context, attrs, defStyleAttr) {
    /**
     * The padding flag is ignored here.
     */
    override fun getLayoutToInflate(hasPadding: Boolean): Int {
        return R.layout.code_password_nput_ield
    }
}
