/*
 * Renders a card with an icon in a tinted circle, a title, a subtitle and an optional amount.
 * Child views are inflated and bound only when the view is built with an AttributeSet, so with the
 * context-only constructor the properties just store values and the icon calls reach no view. Both
 * icon overloads end in the Drawable one, which picks the circle background and tint from isSpyro
 * and, in the non-spyro case, from the current theme.
 */
package it.hype.app.components.dls

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.R
import it.hype.components.views.isDarkTheme
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.hypeColor
import it.hype.app.util.setVisible
import it.hype.components.views.HypeTextView

@StabilityInferred(parameters = 0)
class HypeFunctionalityCard : ConstraintLayout {
    /**
     * These stay null until initView inflates the layout, which is why every use goes through a
     * safe call.
     */
    private var titleTV: HypeTextView? = null
    private var subtitleTV: HypeTextView? = null
    private var amountTV: HypeTextView? = null
    private var iconIV: ImageView? = null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context,attrs)
    }

    /**
     * A null assignment is stored as an empty string, so the getter returns null only before the
     * first set.
     */
    var title: String? = null
        set(value) {
            field = value ?: ""
            titleTV?.text = value ?: ""
        }

    var subtitle: String? = null
        set(value) {
            field = value ?: ""
            subtitleTV?.text = value ?: ""
        }

    var amount: String? = null
        set(value) {
            // Any assignment, even null, makes the amount view visible; nothing in this class
            // hides it again.
            field = value ?: ""
            amountTV?.setVisible(true)
            amountTV?.text = value ?: ""
        }

    fun icon(iconId: Int, isSpyro: Boolean = true) {
        // The drawable is first colored by theme attribute here, then tinted again by the Drawable
        // overload.
        val colorAttr = if (isSpyro) R.attr.spyroIcon else R.attr.stoneLightIcon
        icon(iconId.getHypeDrawable(colorAttr, context), isSpyro)
    }

    fun icon(drawable: Drawable?, isSpyro: Boolean = true) {
        // Requires the view's context to be an Activity; any other context makes this cast throw.
        val isDarkTheme = (context as Activity).isDarkTheme()
        val whiteCircle =  if (isDarkTheme)  R.drawable.circle_black_forced else R.drawable.circle_stone_lightest_alpha_20
        val circleId = if (isSpyro)R.drawable.circle_spyro_alpha_20 else whiteCircle
        val colorId = if (isSpyro) R.color.spyro_blue else R.color.stone_light

        val colored = drawable?.hypeColor(colorId)
        iconIV?.setImageDrawable(colored)
        iconIV?.setBackgroundResource(circleId)
    }

    @SuppressLint("Recycle")
    private fun initView(context: Context, attrs: AttributeSet?) {
        val attrset = R.styleable.HypeFunctionalityCard
        attrs?.let {
            val attrs = context.obtainStyledAttributes(it, attrset)
            // Inflation sits inside the attrs block, so without an AttributeSet the child views
            // stay null.
            inflate(context, R.layout.dls_hype_functionality_card, this)
            titleTV = findViewById(R.id.title)
            subtitleTV = findViewById(R.id.subtitle)
            amountTV = findViewById(R.id.amount)
            iconIV = findViewById(R.id.iconLeft)
            attrs.getString(R.styleable.HypeFunctionalityCard_title)?.let{ t-> title = t}
            attrs.getString(R.styleable.HypeFunctionalityCard_subtitle)?.let{t -> subtitle = t}
            attrs.getString(R.styleable.HypeFunctionalityCard_amount)?.let { t -> amount = t}
            // The icon is applied only when iconSrc is given, and iconSpyro defaults to true.
            attrs.getDrawable(R.styleable.HypeFunctionalityCard_iconSrc)?.let {icon ->
                val isSpyro = attrs.getBoolean(R.styleable.HypeFunctionalityCard_iconSpyro, true)
                icon(icon, isSpyro)
            }
            attrs.recycle()
        }
    }
}
