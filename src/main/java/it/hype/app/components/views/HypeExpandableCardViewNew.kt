/*
 * A card whose height animates between a collapsed size and the full measured height of its
 * content, with an optional inner layout inflated into a stub. The constructor inflates the card
 * layout, binds its child views and reads the XML attributes, which go through the property
 * setters so the text reaches those views. The button calls expand, which stores the current
 * height as the collapsed height and animates up to the unconstrained measured height. Collapse
 * animates back down to that stored height. The select and unselect methods switch backgrounds and
 * the selected state on the header, button, total row and inner view together.
 */
package it.hype.app.components.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.util.getColorFromAttr
import it.hype.components.views.HypeTextView

class HypeExpandableCardViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Called from the last animation frame with the card layout and whether that animation was an
     * expansion.
     */
    interface OnExpandedListener {
        fun onExpandChanged(cardView: View?, isExpanded: Boolean)
    }

    private var titleTextView: HypeTextView? = null
    private var subtitleTextView: HypeTextView? = null
    private var amountTextView: HypeTextView? = null
    private var logoImageView: ImageView? = null
    private var checkCheckBox: CheckBox? = null
    private var buttonTextView: HypeTextView? = null
    private var row: View? = null
    private var cardLayout: CardView? = null
    /**
     * Set as soon as an animation starts, not when it ends, so it already holds the target state
     * while the card is still moving.
     */
    var isExpanded = false
    /**
     * True only while an expand animation runs; expand checks it so a repeated call does not store
     * a half-expanded height as the collapsed one.
     */
    private var isExpanding = false
    var inflatedView: View? = null
    private var headerView: View? = null
    /**
     * Collapsed height captured by expand and used by collapse as its target; while it is 0,
     * collapse does nothing.
     */
    private var previousHeight = 0
    /**
     * Inflates the given layout into the stub unless the value is -1, the default used when the
     * attribute is absent. Inflating removes the stub from the hierarchy, so a later value finds
     * no stub and inflates nothing.
     */
    var inner: Int? = null
        set(value) {
            value?.let { if (value != -1) setInnerView(it) }
            field = value
        }
    /**
     * Reads the shown text back; with no bound view, the nullable-receiver toString yields the
     * string "null".
     */
    var title: String? = null
        get() = titleTextView?.text.toString()
        set(value) {
            field = value ?: ""
            titleTextView?.text = field
        }
    var subtitle: String? = null
        get() = subtitleTextView?.text.toString()
        set(value) {
            field = value ?: ""
            subtitleTextView?.text = field
        }
    var amount: String? = null
        get() = amountTextView?.text.toString()
        set(value) {
            field = value ?: ""
            amountTextView?.text = field
        }
    /**
     * Has no getter, so it returns the stored value, even after animateViews has replaced the
     * label with a string resource.
     */
    var button: String? = null
        set(value) {
            field = value ?: ""
            buttonTextView?.text = field
        }
    private var expandOnClick = true
    var animDuration =
        DEFAULT_ANIM_DURATION.toLong()
    var logo: String? = null
        set(value) {
            // Picasso loads the image into the logo view asynchronously; null leaves the current
            // image.
            value?.let { Picasso.get().load(it).into(logoImageView) }
            field = value
        }

    private var listener: OnExpandedListener? = null

    private var isCollapsing = false
    /**
     * Drives the height from start by constant pixels in the given direction. For example,
     * expanding from 200 by 300 gives 350 at interpolated time 0.5 and 500 at 1; collapsing from
     * 500 by 300 ends at 200.
     */
    private fun animateViews(start: Int, constant: Int, action: Int) {
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the flags are cleared, the listener is told, and the button
                // label switches between show and hide.
                if (interpolatedTime == 1f) {
                    isExpanding = false
                    isCollapsing = false
                    listener?.onExpandChanged(cardLayout, action == EXPANDING)
                    buttonTextView?.setText(if (action == COLLAPSING) R.string.vedi_dettagli else R.string.nascondi_dettagli)
                }
                cardLayout!!.layoutParams.height =
                    if (action == EXPANDING) {
                        (start + constant * interpolatedTime).toInt()
                    } else {
                        (start - constant * interpolatedTime).toInt()
                    }
                // The container height is copied from the card on each frame, so the outer layout
                // follows the animation.
                val container =
                    findViewById<View>(R.id.card_container) as ConstraintLayout
                container.requestLayout()
                container.layoutParams.height = cardLayout!!.layoutParams.height
            }

        }
        animation.duration = animDuration
        isExpanding = action == EXPANDING
        isCollapsing = action == COLLAPSING
        // The animation runs on this view only to get timed callbacks; the height change itself is
        // done by hand in applyTransformation.
        startAnimation(animation)
        isExpanded = action == EXPANDING
    }

    private fun assignViews() {
        titleTextView = findViewById(R.id.card_title)
        subtitleTextView = findViewById(R.id.subtitle)
        amountTextView = findViewById(R.id.amount)
        logoImageView = findViewById(R.id.logo)
        checkCheckBox = findViewById(R.id.check)
        buttonTextView = findViewById(R.id.button)
        cardLayout = findViewById(R.id.card_layout)
        headerView = findViewById(R.id.card_header)
        row = findViewById(R.id.totale)
    }

    /**
     * Views are bound before the attributes are read so that the property setters have views to
     * write to. Without the attribute, expandOnClick is false here, unlike the field default of
     * true, so the button only ever expands.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        assignViews()
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.HypeExpandableCardView
        )
        expandOnClick = typedArray.getBoolean(R.styleable.HypeExpandableCardView_expandOnClick, false)
        val expanded = typedArray.getBoolean(R.styleable.HypeExpandableCardView_startExpanded, false)
        animDuration =
            typedArray.getInteger(R.styleable.HypeExpandableCardView_animationDuration, DEFAULT_ANIM_DURATION)
                .toLong()
        title = typedArray.getText(R.styleable.HypeExpandableCardView_title)?.toString() ?: ""
        subtitle = typedArray.getString(R.styleable.HypeExpandableCardView_subtitle) ?: ""
        amount = typedArray.getString(R.styleable.HypeExpandableCardView_amount) ?: ""
        inner = typedArray.getResourceId(R.styleable.HypeExpandableCardView_innerView, -1)

        // A card that starts expanded posts expand so it runs after layout, when the card has a
        // width, with no animation. The duration stays 0 for every later animation.
        if (expanded) {
            animDuration = 0L
            post { expand() }
        }

        setButtonListener()

        typedArray.recycle()
    }

    private fun setButtonListener() {
        buttonTextView?.setOnClickListener {
            // Collapses only when the card is expanded and collapsing on click is enabled.
            // Otherwise it calls expand, which does nothing if the measured height equals the
            // current height.
            if (isExpanded && expandOnClick) {
                collapse()
            } else {
                expand()
            }
        }
    }

    private fun setInnerView(layoutId: Int) {
        val stub = findViewById<ViewStub?>(R.id.card_stub)
        stub?.let {
            it.layoutResource = layoutId
            it.setOnInflateListener { _, inflated ->
                inflatedView = inflated
            }
            it.inflate()
        }
    }

    /**
     * Uses the height measured in expand. For example, measured 500 with a stored 200 animates
     * from 500 down by 300.
     */
    fun collapse() {
        val currentHeight: Int = cardLayout!!.measuredHeight
        if (currentHeight - previousHeight != 0 && currentHeight != previousHeight) {
            if (previousHeight == 0) return
            animateViews(
                currentHeight,
                currentHeight - previousHeight,
                COLLAPSING
            )
        }
    }

    /**
     * The inner view is shown before measuring so that its height is counted. Measuring with the
     * exact width and an unspecified height gives the full content height. For example, a current
     * height of 200 and a measured height of 500 animate up by 300.
     */
    fun expand() {
        inflatedView?.visibility = View.VISIBLE

        val currentHeight: Int = cardLayout!!.height
        if (!isExpanding && !isCollapsing) {
            previousHeight = currentHeight
        }
        cardLayout!!.measure(
            View.MeasureSpec.makeMeasureSpec(cardLayout!!.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val heightChange: Int = cardLayout!!.measuredHeight - currentHeight
        if (heightChange != 0) {
            animateViews(currentHeight, heightChange, EXPANDING)
        }
    }

    /**
     * The check box is accessed with !!, so this throws if the layout has no check view.
     */
    fun selectElement() {
        checkCheckBox!!.isChecked = true
        findViewById<ConstraintLayout?>(R.id.card_container)?.isSelected = true
        headerView?.setBackgroundResource(R.drawable.background_card_button_selected_top_rounded)
        buttonTextView?.setBackgroundResource(R.drawable.background_card_button_selected_bottom_rounded)
        row?.setBackgroundResource(R.drawable.background_card_button_selected_lr)
        inflatedView?.setBackgroundResource(R.drawable.background_card_button_selected_lr)
        headerView?.isSelected = true
        buttonTextView?.isSelected = true
        row?.isSelected = true
        inflatedView?.isSelected = true
    }

    /**
     * The subtitle, amount and period views are looked up inside the total row, not the card's own
     * subtitle and amount.
     */
    fun setTotal(totalAmount: String?, period: String) {
        val total: View = row!!
        total.findViewById<HypeTextView>(R.id.subtitle).text = context.getString(R.string.totale)
        total.findViewById<HypeTextView>(R.id.amount).text = totalAmount
        total.findViewById<HypeTextView>(R.id.period).text = period
    }

    /**
     * Besides clearing the selection, this makes the inner view visible and paints each part with
     * the theme's white background color.
     */
    fun unselectElement() {
        checkCheckBox!!.isChecked = false
        inflatedView?.visibility = View.VISIBLE
        findViewById<ConstraintLayout?>(R.id.card_container)?.isSelected = false
        headerView?.setBackgroundColor(getColorFromAttr(R.attr.whiteBackground, context))
        buttonTextView?.setBackgroundColor(getColorFromAttr(R.attr.whiteBackground, context))
        row?.setBackgroundColor(getColorFromAttr(R.attr.whiteBackground, context))
        inflatedView?.setBackgroundColor(getColorFromAttr(R.attr.whiteBackground, context))
        headerView?.isSelected = false
        buttonTextView?.isSelected = false
        row?.isSelected = false
        inflatedView?.isSelected = false
    }

    companion object {
        private const val DEFAULT_ANIM_DURATION = 150
        private const val EXPANDING = 1
        private const val COLLAPSING = 0
    }

    /**
     * The card layout is inflated into this view before anything else. Without attributes, as when
     * built in code, only the views and the button listener are set up, and expandOnClick keeps
     * its default of true.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_hype_cardview_new, this)
        if (attrs != null) {
            initAttributes(context, attrs)
        } else {
            assignViews()
            setButtonListener()
        }
    }
}
