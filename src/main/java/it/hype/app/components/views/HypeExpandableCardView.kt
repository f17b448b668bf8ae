/*
 * A card with a header (title, subtitle, amount, logo, checkbox) and a bottom button that animates
 * the card open to reveal an inner layout inflated into a ViewStub, and back closed. Header,
 * checkbox and button clicks all go through onClick, which toggles the checkbox, restyles
 * backgrounds or calls expand and collapse. Those two share isExpanding, isCollapsing, isExpanded
 * and previousHeight with animateViews, so a collapse returns the card to the height it had before
 * expanding. While collapsed with a selection, a summary row copies subtitle, amount and period
 * text from the selected item of the inner RecyclerView.
 */
package it.hype.app.components.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.components.views.HypeTextView

/**
 * JvmOverloads allows construction from code with only a context or from XML with attributes; the
 * implemented OnClickListener is the one handler for the button, checkbox and header.
 */
class HypeExpandableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // Settings
    var title: String? = null
        get() = titleTextView?.text.toString()
        set(value) {
            // Null is shown as an empty string, and the getter reads the text view rather than
            // this field.
            field = value ?: ""
            titleTextView?.text = field
        }
    var subtitle: String? = null
        get() = subtitleTextView?.text.toString()
        set(value) {
            field = value ?: ""
            subtitleTextView?.text = field
        }
    var logo: Drawable? = null
        set(value) {
            // A null drawable is stored but leaves the image view's current image in place.
            value?.let { logoImageView?.setImageDrawable(value) }
            field = value
        }
    var button: String? = null
        set(value) {
            field = value ?: ""
            buttonTextView?.text = field
        }
    var amount: String? = null
        get() = amountTextView?.text.toString()
        set(value) {
            field = value ?: ""
            amountTextView?.text = field
        }
    private var expandOnClick: Boolean = true
    /**
     * Only true has side effects: the user can no longer toggle the checkbox, and the header and
     * button get the selected backgrounds.
     */
    var isMandatory: Boolean = false
        set(value) {
            if (value) {
                checkCheckBox!!.isEnabled = false
                // True is passed explicitly because the field is assigned only below, so inside
                // setBackground isMandatory still reads its old value.
                setBackground(true)
                // Posted on the view so it also works before the view is attached
                postDelayed({ setSelectedChildren(selectedView, true)}, 100)
            }
            field = value
        }
    private var animDuration: Long = DEFAULT_ANIM_DURATION.toLong()
    /**
     * A layout resource id for the stub; -1 marks an absent attribute and skips inflation. A
     * ViewStub can be inflated only once.
     */
    var inner: Int? = null
        set(value) {
           value?.let {
               if (it != -1) setInnerView(it)
           }
           field = value
        }

    // Views
    var inflatedView: View? = null
    private var titleTextView: HypeTextView? = null
    private var subtitleTextView: HypeTextView? = null
    private var amountTextView: HypeTextView? = null
    private var logoImageView: ImageView? = null
    private var buttonTextView: HypeTextView? = null
    private var checkCheckBox: CheckBox? = null
    private var faqTextView: ImageView? = null
    private var cardLayout: CardView? = null
    private var headerView: View? = null
    /**
     * Summary row shown under the header while collapsed with a selection.
     */
    private var row: View? = null

    // Flags
    private var isCollapsing: Boolean = false
    private var isExpanding: Boolean = false
    private var isExpanded: Boolean = false
    /**
     * Card height before an expansion; collapse animates back down to it.
     */
    private var previousHeight: Int = 0

    /**
     * The chosen item's view in the inner list, set by selectSubElement or defaulted on the button
     * click in onClick.
     */
    private var selectedView: View? = null

    private var listener: OnExpandedListener? = null

    init {
        // Attaches the card layout to this view, so the ids looked up in assignViews exist.
        inflate(context, R.layout.layout_hype_cardview, this)
        // A card created without attrs only looks its views up and sets its listeners.
        if (attrs != null) initAttributes(context, attrs) else {
            // Views must be assigned before any setter runs, because the setters write through
            // them.
            assignViews()
            setListeners()
        }
    }

    /**
     * A missing id leaves its field null, and the setters' safe calls then do nothing.
     */
    private fun assignViews() {
        titleTextView = findViewById(R.id.card_title)
        subtitleTextView = findViewById(R.id.subtitle)
        amountTextView = findViewById(R.id.amount)
        logoImageView = findViewById(R.id.logo)
        checkCheckBox = findViewById(R.id.check)
        buttonTextView = findViewById(R.id.button)
        faqTextView = findViewById(R.id.faq)
        cardLayout = findViewById(R.id.card_layout)
        headerView = findViewById(R.id.card_header)
        row = findViewById(R.id.row)
    }

    private fun setListeners() {
        buttonTextView?.setOnClickListener(this)
        checkCheckBox?.setOnClickListener(this)
        headerView?.setOnClickListener(this)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        // Assign views
        assignViews()

        // Obtain attrs
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HypeExpandableCardView)

        // Assign settings
        expandOnClick = typedArray.getBoolean(R.styleable.HypeExpandableCardView_expandOnClick, false)
        val expand = typedArray.getBoolean(R.styleable.HypeExpandableCardView_startExpanded, false)
        animDuration = typedArray.getInteger(R.styleable.HypeExpandableCardView_animationDuration, DEFAULT_ANIM_DURATION).toLong()
        title = (typedArray.getText(R.styleable.HypeExpandableCardView_title) ?: "").toString()
        // When true, this posts a delayed lookup into the inner list, which runs after the inner
        // view below has been inflated.
        isMandatory = typedArray.getBoolean(R.styleable.HypeExpandableCardView_isMandatory, false)
        subtitle = typedArray.getString(R.styleable.HypeExpandableCardView_subtitle)
        amount = typedArray.getString(R.styleable.HypeExpandableCardView_amount)
        // Returns -1 when the attribute is absent, which the inner setter treats as no inner view.
        inner = typedArray.getResourceId(R.styleable.HypeExpandableCardView_innerView, -1)

        if (expand) {
            // A zero duration makes the initial expansion instant. The configured duration is
            // restored afterwards for later animations.
            val duration = animDuration
            animDuration = 0
            expand()
            animDuration = duration
        }

        // Set listeners
        setListeners()

        // Clear TypedArray
        typedArray.recycle()
    }

    private fun isCheckBoxChecked() : Boolean {
        return checkCheckBox!!.isChecked
    }

    /**
     * The inflate listener sets inflatedView before inflate returns, so code after this call can
     * use it.
     */
    private fun setInnerView(inner: Int) {
        val viewStub = findViewById<ViewStub>(R.id.card_stub)
        viewStub.layoutResource = inner
        viewStub.setOnInflateListener { _, inflated ->
            inflatedView = inflated
        }
        viewStub.inflate()
    }

    /**
     * Clears the selected item's highlight first. Selected or mandatory styles header and button
     * as selected; otherwise it hides the summary row, shows the inner view again and whitens
     * header and button. Last, it marks the text children of the selected item, or of the first
     * list child when none is chosen.
     */
    private fun setBackground(selected: Boolean) {
        selectedView?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        if (selected || isMandatory) {
            headerView?.setBackgroundResource(R.drawable.background_card_button_selected_top_rounded)
            buttonTextView?.setBackgroundResource(R.drawable.background_card_button_selected_bottom_rounded)
        } else {
            row?.visibility = View.GONE
            inflatedView?.visibility = View.VISIBLE
            headerView?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            buttonTextView?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        setSelectedChildren(selectedView, selected || isMandatory)
    }

    private fun setSelectedChildren(view: View?, selected: Boolean) {
        // With a null view, falls back to the first attached child of the inner RecyclerView; each
        // text found below is optional, so an item without period2 is simply skipped.
        val targetView: View? = view ?: (inflatedView?.findViewById<RecyclerView>(R.id.recycler))!!.getChildAt(0)
        val subtitle = targetView?.findViewById<HypeTextView>(R.id.subtitle)
        val amount = targetView?.findViewById<HypeTextView>(R.id.amount)
        val period = targetView?.findViewById<HypeTextView>(R.id.period)
        val period2 = targetView?.findViewById<HypeTextView>(R.id.period2)
        // isSelected lets the texts' state-based styling show the selection.
        subtitle?.isSelected = selected
        amount?.isSelected = selected
        period?.isSelected = selected
        period2?.isSelected = selected
    }

    /**
     * Each frame sets the card height to initialHeight plus or minus distance times progress;
     * expanding from 200 by 300 at progress 0.5 gives 350. direction is EXPANDING or COLLAPSING.
     */
    private fun animateViews(initialHeight: Int, distance: Int, direction: Int) {
        val interpolation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the flags clear, the listener hears the new state, and after a
                // collapse with a selection the inner view is hidden so only the summary row
                // shows.
                if (interpolatedTime == 1f) {
                    isExpanding = false
                    isCollapsing = false
                    listener?.onExpandChanged(cardLayout, direction == EXPANDING)
                    if (direction == COLLAPSING) {
                        if (isCheckBoxChecked() || isMandatory) {
                            inflatedView?.visibility = View.GONE
                        }
                        setBackground(isCheckBoxChecked())
                    }

                    buttonTextView?.setText(if (direction == COLLAPSING) R.string.scegli_piano else R.string.nascondi_dettagli)
                }
                cardLayout!!.layoutParams.height =
                    if (direction == EXPANDING)
                        (initialHeight + distance * interpolatedTime).toInt()
                    else
                        (initialHeight - distance * interpolatedTime).toInt()

                // The container's height is copied from the card so the outer layout follows each
                // frame.
                findViewById<ConstraintLayout>(R.id.card_container).apply {
                    requestLayout()
                    layoutParams.height = cardLayout!!.layoutParams.height
                }
            }
        }
        interpolation.duration = animDuration
        // Flags and isExpanded are set as soon as the animation starts, so onClick sees the new
        // state while it is still running.
        isExpanding = direction == EXPANDING
        isCollapsing = direction == COLLAPSING
        startAnimation(interpolation)
        isExpanded = direction == EXPANDING
    }

    /**
     * The inner view is shown and the row hidden before measuring, so the measured height includes
     * the inner content. From height 200 measuring 500, it animates 300 upward; a zero difference
     * means already full size and nothing runs.
     */
    private fun expand() {
        inflatedView?.visibility = View.VISIBLE
        row?.visibility = View.GONE
        val height = cardLayout!!.height
        if (!isExpanding && !isCollapsing)
            // Recording only when idle keeps the original height if expand is clicked
            // mid-animation.
            previousHeight = height
        cardLayout!!.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val maxHeight = cardLayout!!.measuredHeight - height
        if (maxHeight != 0)
            animateViews(height, maxHeight, EXPANDING)
    }

    /**
     * With a checked or mandatory selection, copies the selected item's texts into the summary row
     * and marks them selected; otherwise it hides the row. Then measured 500 with previousHeight
     * 200 animates 300 down, ending at 200.
     */
    private fun collapse() {
        if (selectedView != null && (isCheckBoxChecked() || isMandatory)) {
            row?.visibility = View.VISIBLE
            row?.setBackgroundResource(R.drawable.background_card_button_selected_lr)
            row!!.findViewById<HypeTextView>(R.id.subtitle).text = selectedView?.findViewById<HypeTextView>(R.id.subtitle)?.text
            row!!.findViewById<HypeTextView>(R.id.amount).text = selectedView?.findViewById<HypeTextView>(R.id.amount)?.text
            row!!.findViewById<HypeTextView>(R.id.period).text = selectedView?.findViewById<HypeTextView>(R.id.period)?.text
            setSelectedChildren(row, isCheckBoxChecked() || isMandatory)
        } else {
            row?.visibility = View.GONE
            inflatedView?.visibility = View.VISIBLE
        }
        val height = cardLayout!!.measuredHeight
        val maxHeight = height - previousHeight
        if (maxHeight != 0)
            animateViews(height, maxHeight, COLLAPSING)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // While expanded a checkbox click is undone, so selection via the checkbox only
            // changes when collapsed.
            R.id.check -> {
                if (!isExpanded) {
                    setBackground(isCheckBoxChecked())
                } else {
                    checkCheckBox!!.isChecked = false
                    setBackground(false)
                }
            }
            R.id.button -> {
                // Without expandOnClick the button only expands; on a card already at full size
                // expand measures no difference and does nothing.
                if (isExpanded && expandOnClick) collapse() else expand()

                // True only when this click's expand actually started an animation.
                if (isExpanding) {
                    if (isCheckBoxChecked() || isMandatory) {
                        // With no item chosen yet, the first list child's containerBottom becomes
                        // the selection.
                        if (selectedView == null) {
                            selectedView =
                                (inflatedView?.findViewById<RecyclerView>(R.id.recycler))!!.getChildAt(0)
                                    .findViewById<View>(R.id.containerBottom)
                        }
                        selectedView?.setBackgroundResource(R.drawable.background_card_button_selected)
                        setSelectedChildren(selectedView, true)
                    }
                    headerView?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    buttonTextView?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
            }
            R.id.card_header -> {
                // The header toggles the checkbox only while collapsed and not mandatory.
                if (!isExpanded && !isMandatory) {
                    checkCheckBox!!.isChecked = !isCheckBoxChecked()
                    setBackground(isCheckBoxChecked())
                }
            }
        }
    }

    /**
     * Clears highlight and selected text on every attached list child, then marks v: expanded, it
     * checks the box unless mandatory and highlights v; collapsed, it toggles the box and restyles
     * through setBackground.
     */
    fun selectSubElement(v: View) {
        selectedView = v
        val recyclerView = (inflatedView?.findViewById<RecyclerView>(R.id.recycler))!!

        recyclerView.let {
            // childCount covers only the children the RecyclerView currently has attached.
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                child.findViewById<LinearLayout>(R.id.containerBottom).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                setSelectedChildren(child, false)
            }
        }

        if (isExpanded) {
            if (!isMandatory) checkCheckBox!!.isChecked = true
            v.setBackgroundResource(R.drawable.background_card_button_selected)
            setSelectedChildren(v, true)
        } else {
            if (!isMandatory) checkCheckBox!!.isChecked = !isCheckBoxChecked()
            setBackground(isCheckBoxChecked())
        }
    }

    /**
     * Called at the end of each animation with the card layout and whether it is now expanded.
     */
    interface OnExpandedListener {
        fun onExpandChanged(view: View?, isExpanded: Boolean)
    }

    companion object {
        private const val EXPANDING = 1
        private const val COLLAPSING = 0
        /**
         * Milliseconds, used when no animationDuration attribute is given.
         */
        private const val DEFAULT_ANIM_DURATION = 150
    }
}
