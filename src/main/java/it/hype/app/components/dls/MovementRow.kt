/*
 * A movement list row built on ConstraintLayout that, when created with XML attributes, inflates
 * its layout and reads title, subtitle, checked state, margin and separator from them. It keeps
 * references to the image, status icon, texts, currency, amount and bottom banner. Public setters
 * then update those views: the amount formatting and text colours, the image and its circular
 * background, and an optional bottom banner. When no attributes are given nothing is inflated, all
 * view references stay null, and every setter quietly does nothing.
 */
package it.hype.app.components.dls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.R
import it.hype.app.model.quickactions.QuickAction
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.components.views.HypeTextView

class MovementRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val attrIds = R.styleable.MovementRow

    var imageView: ImageView? = null
    private var checkAccounted: ImageView? = null
    private var titolo: HypeTextView? = null
    private var sottotitolo: HypeTextView? = null
    private var valuta: HypeTextView? = null
    private var amountText: HypeTextView? = null
    private var hypeBottomBanner: HypeRowBottomBanner? = null

    var title: String? = null
        set(value) {
            field = value ?: ""
            titolo?.text = field
        }

    var subtitle: String? = null
        set(value) {
            field = value ?: ""
            sottotitolo?.text = field
        }

    /**
     * true shows the executed icon, false the pending one.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            val icon = if (field) getHypeDrawable(R.drawable.icon_small_executed) else getHypeDrawable(R.drawable.icon_small_pending)
            checkAccounted?.setImageDrawable(icon)
        }

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, attrIds)
            inflate(context, R.layout.dls_movement_row, this)

            imageView = findViewById(R.id.image)
            checkAccounted = findViewById(R.id.check_accounted)
            titolo = findViewById(R.id.titolo)
            sottotitolo = findViewById(R.id.sottotitolo)
            valuta = findViewById(R.id.valuta)
            amountText = findViewById(R.id.amount_text)
            hypeBottomBanner = findViewById(R.id.rowBottomBanner)

            // These go through the property setters, so the views found above receive the values
            // at once.
            title = attributes.getString(R.styleable.MovementRow_title)
            subtitle = attributes.getString(R.styleable.MovementRow_subtitle)
            isChecked = attributes.getBoolean(R.styleable.MovementRow_checked, false)
            // The dimension is truncated to whole pixels; the default 0 leaves the layout margins
            // untouched.
            changeMargin(attributes.getDimension(R.styleable.MovementRow_rowMargin, 0f).toInt())
            // The separator is visible unless the attribute turns it off.
            setSeparatorVisibility(attributes.getBoolean(R.styleable.MovementRow_separator, true))
            attributes.recycle()
        }
    }

    /**
     * Shows the banner and builds it from the quick action's icon, title resource and colour.
     */
    fun bottomBanner(quickAction: QuickAction, function: (() -> Unit)? = null) {
        hypeBottomBanner?.setVisible(true)
        hypeBottomBanner?.initBanner(icon = quickAction.icon, textRes = quickAction.title, colorRes = quickAction.colorInt, onClick = function)
    }

    /**
     * Shows the banner with free text and an optional colour string; the top padding defaults to
     * the dp_8 dimension in pixels.
     */
    fun bottomBanner(icon: Drawable? = null, bottomBannerText: String, color: String? = null, paddingTopDp: Int = resources.getDimensionPixelSize(R.dimen.dp_8), function: (() -> Unit)? = null) {
        hypeBottomBanner?.setVisible(true)
        hypeBottomBanner?.initBanner(drawable = icon, bottomBannerText = bottomBannerText, color = color, padding = paddingTopDp, onClick = function)
    }

	/**
	 * Sets the same margin on the image's start side and the currency text's end side.
	 */
	fun changeMargin(margin: Int){
		if (margin == 0) return
		imageView?.layoutParams = (imageView?.layoutParams as MarginLayoutParams).apply { marginStart = margin }
		valuta?.layoutParams = (valuta?.layoutParams as MarginLayoutParams).apply { marginEnd = margin }
	}

    fun changeValutaSymbol(symbol: String) {
        valuta?.text = symbol
    }
    /**
     * Income and outcome use different string formats around the amount. Amount and currency share
     * one colour: stoneLightText when muted, spyroText for income, blackText for outcome. Muted
     * also greys the title and subtitle.
     */
    fun setAmount(amount: String, outcome: Boolean, muted: Boolean = false) {
        amountText?.text = context.getString(if (outcome) R.string.outcome_amount else R.string.income_amount, amount)
        val amountColor = getColorFromAttr(if (muted) R.attr.stoneLightText else if (!outcome) R.attr.spyroText else R.attr.blackText, context)

        amountText?.setTextColor(amountColor)
        valuta?.setTextColor(amountColor)
        titolo?.setTextColor(getColorFromAttr(if (muted) R.attr.stoneText else R.attr.blackText, context))
        sottotitolo?.setTextColor(getColorFromAttr(if (muted) R.attr.stoneText else R.attr.stoneLightIcon, context))
    }
    fun setDrawable(drawable: Drawable?, withBackground: Boolean = true, highlightBackground: Boolean = false) {
        imageView?.setImageDrawable(drawable)
        showBackgroundDrawable(withBackground, highlightBackground)
    }
    fun setSeparatorVisibility(visible: Boolean) {
        // The separator is looked up by id on each call, so it is skipped if the layout has no
        // such view.
        findViewById<View>(R.id.separator)?.setVisible(visible)
    }
    /**
     * With a background the image gets ic_tiny padding on every side and a circle behind it, light
     * grey when highlighted and spyro otherwise; without one, padding is zero and the background
     * is transparent.
     */
    fun showBackgroundDrawable(withBackground: Boolean, highlightBackground: Boolean = false) {
        val padding = if (withBackground) resources.getDimensionPixelSize(R.dimen.ic_tiny) else 0
        imageView?.setPadding(padding, padding, padding, padding)
        imageView?.setBackgroundResource(
            if (withBackground && highlightBackground) R.drawable.circle_gray_light
            else if (withBackground && !highlightBackground) R.drawable.circle_spyro_alpha_20
            else android.R.color.transparent
        )
    }
}
