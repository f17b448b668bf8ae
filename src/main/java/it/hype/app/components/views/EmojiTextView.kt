package it.hype.app.components.views

import android.content.Context
import android.util.AttributeSet
import it.hype.components.views.HypeTextView

/** A text view that shows one emoji given by its Unicode code point, e.g. 0x1F389. */
class EmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HypeTextView(context, attrs, defStyleAttr) {

    fun setEmojiText(codePoint: Int) {
        text = String(Character.toChars(codePoint))
    }
}
