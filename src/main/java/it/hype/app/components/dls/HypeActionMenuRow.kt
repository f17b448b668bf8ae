/*
 * A constraint-layout row that builds itself from styled attributes. It picks a plain or outlined
 * layout by menuRowType, finds its title, subtitle, amount, icon, arrow and separator child views,
 * fills them from attributes, then hides some through setRowType. After construction the public
 * properties write new values straight into the cached child views. A child missing from the
 * inflated layout stays null, and writes to it are skipped.
 */
package it.hype.app.components.dls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.R
import it.hype.app.util.setVisible
import it.hype.components.views.HypeTextView

open class HypeActionMenuRow : ConstraintLayout {
    private var iconIV: ImageView? = null
    private var arrowIV: ImageView? = null
    private var titleTV: HypeTextView? = null
    private var subtitleTV: HypeTextView? = null
    private var amountTV: HypeTextView? = null
    private var separator: View? = null

    /**
     * With no attributes initView inflates the default row (type -1), as a layout row without
     * menuRowType.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        initView(context, attributeSet)
    }

    /**
     * A null assignment is ignored, so the current image and stored value stay; arrow and
     * iconDrawable behave the same.
     */
    var icon: Int? = null
        set(value) {
            if (value == null) return
            field = value
            this.iconIV?.setImageResource(value)
        }

    var amount: String? = null
        set(value) {
            // Null is stored as an empty string, so after any set the getter never returns null;
            // title and subtitle follow the same rule.
            field = value ?: ""
            this.amountTV?.text = field
        }

    var title: String? = null
        set(value) {
            field = value ?: ""
            this.titleTV?.text = field
        }

    var subtitle: String? = null
        set(value) {
            field = value ?: ""
            // Setting a subtitle forces it visible even where the row type hid it, as in types 0
            // or 4.
            this.subtitleTV?.setVisible(true)
            this.subtitleTV?.text = field
        }

    var arrow: Int? = null
        set(value) {
            if (value == null) return
            field = value
            this.arrowIV?.setImageResource(value)
            // A non-null arrow likewise re-shows the arrow that types 4 to 8 and 10 hide.
            arrowIV?.setVisible(true)
        }

    var iconDrawable: Drawable? = null
        set(value) {
            if (value == null) return
            field = value
            this.iconIV?.setImageDrawable(value)
        }

    /**
     * The layout is inflated before the finds, views are found before setRowType touches them, and
     * the array is recycled only after its last read.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.HypeActionMenuRow
        )
        // A missing menuRowType gives -1, handled like 0.
        val i = array.getInt(R.styleable.HypeActionMenuRow_menuRowType, -1)
        // Row types 8, 9 and 10 use the outlined layout
        when (i) {
            8, 9, 10 -> View.inflate(context, R.layout.dls_action_menu_row_outlined, this)
            else -> View.inflate(context, R.layout.dls_action_menu_row, this)
        }
        this.titleTV = findViewById<View>(R.id.title) as HypeTextView?
        this.titleTV?.text = array.getString(R.styleable.HypeActionMenuRow_title) ?: ""
        this.subtitleTV = findViewById<View>(R.id.subtitle) as HypeTextView?
        this.subtitleTV?.text = array.getString(R.styleable.HypeActionMenuRow_subtitle) ?: ""
        this.amountTV = findViewById<View>(R.id.amount) as HypeTextView?
        this.amountTV?.text = array.getString(R.styleable.HypeActionMenuRow_amount) ?: ""
        this.iconIV = findViewById<View>(R.id.icon) as ImageView?
        val iconDrawable = array.getDrawable(R.styleable.HypeActionMenuRow_icon)
        // Without an icon attribute, the image set by the inflated layout is kept.
        if (iconDrawable != null) {
            this.iconIV?.setImageDrawable(iconDrawable)
        }
        this.arrowIV = findViewById<View>(R.id.arrow) as ImageView?
        val arrowDrawable = array.getDrawable(R.styleable.HypeActionMenuRow_arrow)
        if (arrowDrawable != null) {
            this.arrowIV?.setImageDrawable(arrowDrawable)
        }
        this.separator = findViewById<View>(R.id.separator)
        // A missing showSeparator attribute counts as false, so the separator is hidden.
        this.separator?.visibility = if (!array.getBoolean(R.styleable.HypeActionMenuRow_showSeparator, false)) GONE else VISIBLE
        setRowType(i)
        array.recycle()
    }

    /**
     * Only changes the listed views and never restores ones an earlier call hid, so type 2 then
     * type 1 leaves the icon gone. It does not swap the plain and outlined layouts, and types
     * outside -1 to 10 change nothing.
     */
    fun setRowType(type: Int) {
        when(type) {
            -1, 0 -> {
                amountTV?.visibility = GONE
                subtitleTV?.visibility = GONE
            }

            1 -> {
                amountTV?.visibility = GONE
            }

            2 -> {
                amountTV?.visibility = GONE
                subtitleTV?.visibility = GONE
                iconIV?.visibility = GONE
            }

            3 -> {
                iconIV?.visibility = GONE
                amountTV?.visibility = GONE
            }

            4 -> {
                arrowIV?.visibility = GONE
                subtitleTV?.visibility = GONE
            }

            5 -> {
                arrowIV?.visibility = GONE
            }

            6 -> {
                arrowIV?.visibility = GONE
                subtitleTV?.visibility = GONE
                iconIV?.visibility = GONE
            }

            7 -> {
                arrowIV?.visibility = GONE
                amountTV?.visibility = GONE
            }

            8 -> {
                arrowIV?.visibility = GONE
                subtitleTV?.visibility = GONE
            }

            9 -> {
                // Types 9 and 10 set one view VISIBLE, undoing an earlier GONE, unlike the other
                // cases.
                arrowIV?.visibility = VISIBLE
                subtitleTV?.visibility = GONE
            }

            10 -> {
                arrowIV?.visibility = GONE
                subtitleTV?.visibility = VISIBLE
            }

        }
    }
}
