/*
 * Shows one option row with a title, an optional subtitle, a leading icon and a trailing arrow,
 * inflated from a fixed layout into this ConstraintLayout. Each constructor inflates first and
 * then calls init, which sends XML attribute values through the public property setters. Those
 * setters write into child views that are looked up lazily, so no lookup runs before inflation.
 * Text and images can be set as values or as resource ids, and the setter called last decides what
 * is shown.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import it.hype.app.R
import it.hype.app.util.setVisible

@StabilityInferred(parameters = 0)
class HypeOptionField : ConstraintLayout {

    /**
     * Used when the view is built in code: init(null) reads nothing, so the arrow gets its image
     * only when arrowIV is first accessed.
     */
    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_option_field, this, true)
        init(null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_option_field, this, true)
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_option_field, this, true)
        init(attrs)
    }

    /**
     * Stores only this string; a later textId assignment changes the view without updating it, so
     * the getter can differ from what is displayed.
     */
    var text: String = ""
        set(value) {
            textTV.text = value
            field = value
        }
    var subtext: String = ""
        set(value) {
            // An empty string hides the subtitle and a non-empty one shows it.
            subtextTV.setVisible(value.isNotEmpty())
            subtextTV.text = value
            field = value
        }

    /**
     * A null id leaves the subtitle view untouched; a non-null id always makes it visible, even if
     * the resource text is empty.
     */
    var subtextId: Int? = null
        set(value) {
            value?.let {
                subtextTV.run {
                    setText(it)
                    visibility = View.VISIBLE
                }
            }
            field = value
        }
    var textId: Int? = null
        set(value) {
            value?.let { textTV.setText(it) }
            field = value
        }

    /**
     * Each lookup runs on first access, which comes after the constructor body has inflated the
     * layout, so the ids can be found.
     */
    private val textTV: TextView by lazy { this.findViewById(R.id.text_field) }
    private val subtextTV: TextView by lazy { this.findViewById(R.id.subtext_field) }
    private val iconIV: ImageView by lazy { this.findViewById(R.id.image_icon) }
    /**
     * The first access also installs the generated arrow, so the arrow has an image even when no
     * attributes were given.
     */
    private val arrowIV: ImageView by lazy {
        this.findViewById<ImageView>(R.id.arrow_image).apply {
            setImageDrawable(ArrowGenerator.getArrow(context))
        }
    }

    /**
     * Null is stored but leaves the current icon image as it was.
     */
    var imageIcon: Drawable? = null
        set(value) {
            value?.let { iconIV.setImageDrawable(it) }
            field = value
        }
    var imageArrow: Drawable? = null
        set(value) {
            value?.let { arrowIV.setImageDrawable(it) }
            field = value
        }

    var imageIconId: Int? = null
        set(value) {
            value?.let { iconIV.setImageResource(it) }
            field = value
        }
    var imageArrowId: Int? = null
        set(value) {
            value?.let { arrowIV.setImageResource(it) }
            field = value
        }

    /**
     * Does nothing when attrs is null; otherwise every value goes through the property setters, so
     * the same visibility and image rules apply as for callers.
     */
    fun init(attrs: AttributeSet?) {
        attrs?.let {
            val array =
                context.obtainStyledAttributes(it, R.styleable.HypeOptionField)
            array.getString(R.styleable.HypeOptionField_text)?.let { optionText ->
                text = optionText
            }
            array.getString(R.styleable.HypeOptionField_subtext)?.let { optionText ->
                subtext = optionText
            }
            // Later non-null drawables win: imageArrow overrides arrowDrawable, which overrides the
            // generated arrow; null entries keep the previous image.
            imageArrow = ArrowGenerator.getArrow(context)
            imageArrow = array.getDrawable(R.styleable.HypeOptionField_arrowDrawable)
            imageArrow = array.getDrawable(R.styleable.HypeOptionField_imageArrow)
            // The hideArrow and hideIcon flags hide the arrow and the icon; both default to visible.
            arrowIV.setVisible(!array.getBoolean(R.styleable.HypeOptionField_hideArrow, false))
            iconIV.setVisible(!array.getBoolean(R.styleable.HypeOptionField_hideIcon, false))
            // All reads from the typed array must come before this call.
            array.recycle()
        }
    }

    fun setOnArrowClick(onArrowClick: (View) -> Unit) {
        arrowIV.setOnClickListener(onArrowClick)
    }

    fun showArrow() {
        arrowIV.visibility = View.VISIBLE
    }

    fun hideArrow() {
        // INVISIBLE, unlike GONE, keeps the arrow's space in the layout; showArrow makes it
        // visible again.
        arrowIV.visibility = View.INVISIBLE
    }

    fun hideImage() {
        iconIV.setVisible(false)
    }

    /**
     * Pins the top, start, end and bottom of view to the same sides of parentView by id; nothing
     * changes on screen until the set is applied to a layout.
     */
    fun ConstraintSet.match(view: View, parentView: View) {
        connect(view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP)
        connect(view.id, ConstraintSet.START, parentView.id, ConstraintSet.START)
        connect(view.id, ConstraintSet.END, parentView.id, ConstraintSet.END)
        connect(view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM)
    }
}
