/*
 * Renders a summary row with a title, an optional separator and a subtitle. The subtitle text is
 * written to both a small and a big text view, and only one of them is visible at a time. When
 * built from XML, initView inflates the layout, reads the HypeRow attributes and applies title,
 * row type, subtitle and separator. Rows constructed without attributes inflate nothing, so all
 * view references stay null and the setters only store values.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import it.hype.app.R
import it.hype.app.util.setVisible
import it.hype.components.views.HypeTextView

class HypeRiepilogoRow : LinearLayout {
    private var titleTV: HypeTextView? = null
    var title: String? = null
        set(value) {
            // A null title is stored and shown as an empty string.
            field = value ?: ""

            titleTV?.text = field
        }

    var subtitleTV: HypeTextView? = null

    var subtitleTVBig: HypeTextView? = null

    private var separator: View? = null

    var subtitle: String? = null
        set(value) {
            // A null subtitle is ignored, keeping the previous text rather than clearing it.
            value?.let {
                field = it
                subtitleTV?.text = field
                subtitleTVBig?.text = field
            }
        }

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val styleable = R.styleable.HypeRow
        attrs?.let {
            // An absent separator attribute defaults to true, showing the separator.
            val typedArray = context.obtainStyledAttributes(attrs, styleable)
            inflate(context, R.layout.dls_hype_riepilogo_row, this)
            //init variable from xml
            titleTV = findViewById(R.id.title)
            // The title is assigned after titleTV is found, because the setter writes to that
            // view.
            title = typedArray.getString(R.styleable.HypeRow_titleText) ?: ""

            subtitleTV = findViewById(R.id.subtitle)
            subtitleTVBig = findViewById(R.id.subtitleBig)

            // The row type is read as an integer, where 0 gives SMALL and any other value, such as
            // 1 or -1, gives BIG. Missing attributes default to 0.
            typeRow(Type.fromIntCode(typedArray.getInt(R.styleable.HypeRow_typeRow, 0)))

            subtitle = typedArray.getString(R.styleable.HypeRow_subtitleText)
            separator = findViewById(R.id.separator)
            setSeparatorVisibility(
                typedArray.getBoolean(
                    R.styleable.HypeRow_separator,
                    true
                )
            )
            // The typed array is recycled only after every attribute has been read.
            typedArray.recycle()
        }
    }

    private fun setSeparatorVisibility(visible: Boolean) {
        separator?.let { setVisible(it, visible) }
    }

    fun typeRow(type: Type) {
        // Visibility is toggled on both text views, so exactly the one matching the type shows.
        subtitleTV?.let { setVisible(it, type == Type.SMALL) }
        subtitleTVBig?.let { setVisible(it, type == Type.BIG) }
    }

    enum class Type(private val code: String) {
        SMALL("small"),
        BIG("big");

        companion object {
            /**
             * Looks up a type by its string code. An unknown code, such as "medium", falls back to
             * SMALL.
             */
            operator fun invoke(code: String) = values().find { it.code == code } ?: SMALL
            fun fromIntCode(code: Int) = if (code == 0) Type.SMALL else Type.BIG
        }
    }
}
