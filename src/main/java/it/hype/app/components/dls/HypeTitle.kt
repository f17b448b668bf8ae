/*
 * A LinearLayout that inflates a title layout and shows the styled title string, but only when it
 * is built with XML attributes; the title property then pushes later values into the inflated text
 * view.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import it.hype.app.R
import it.hype.components.views.HypeTextView

class HypeTitle @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private val attrIds = R.styleable.HypeTitle

	var title: CharSequence? = null
		set(value) {
			// Null is stored as empty text, so assigning null clears the shown title instead of
			// leaving the old one.
			field = value ?: ""
			titleTV?.text = field
		}

	private var titleTV: HypeTextView? = null

	init {
		attrs?.let {
			val attributes = context.obtainStyledAttributes(it, attrIds)
			inflate(context, R.layout.dls_hype_title, this)
			titleTV = findViewById(R.id.titleHype)

			attributes.getString(R.styleable.HypeTitle_title)?.let { t -> titleTV?.text = t }
			attributes.recycle()
		}
	}
}
