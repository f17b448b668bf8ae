/*
 * Deprecated container that only inflates a fixed layout into itself in its init block, with no
 * attributes or behaviour of its own.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import it.hype.app.R

@Deprecated(message = "Use HypeRowBottomBanner")
class HypeCreditBoostButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.hype_credit_boost_button, this)
    }
}
