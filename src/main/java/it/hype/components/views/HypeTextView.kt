/*
 * A text view that applies a Gordita typeface chosen by a font id and turns text wrapped in triple
 * asterisks into bold spans. Every setText call runs the asterisk parser. The parsed result
 * replaces the text unless the notConsiderAsteriscs attribute is set, in which case the raw text
 * is shown with its asterisks.
 */
package it.hype.components.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import it.hype.components.R
import java.util.regex.Pattern
import kotlin.properties.Delegates

open class HypeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Each assignment, including the one in init, loads the typeface from the assets again. The
     * default 2 maps to BOLD.
     */
    private var mFontType: Int by Delegates.observable(2) { _, _, newValue ->
        val ft = FontUtil.FontType.fromId(newValue)
        val f = FontUtil.getFont(ft)
        val tf = Typeface.createFromAsset(context.assets, f)
        setTypeface(tf)
    }
    private var notConsiderAsteriscs: Boolean = false


    init {
        context.obtainStyledAttributes(attrs, R.styleable.HypeTextView).apply {
            try {
                mFontType = getInteger(R.styleable.HypeTextView_fontType, 2)
                notConsiderAsteriscs = getBoolean(R.styleable.HypeTextView_notConsiderAsteriscs, false)
            } finally {
                recycle()
            }
        }
    }

    private fun setBoldAsterisk(input: String): SpannableStringBuilder? {
        val patternAst = Pattern.compile("\\*\\*\\*(.+?)\\*\\*\\*")
        val matchAst = patternAst.matcher(input)
        // Returning null means no marked run was found, so setText keeps the original text.
        if (!matchAst.find()) return null
        // Every "***" is removed first, so span offsets refer to the stripped string. Each marked
        // run then bolds every occurrence of its text in that string, so "a ***b*** b" becomes "a
        // b b" with both b's bold.
        val inputString = input.replace("***", "")

        val spannableString = SpannableStringBuilder(inputString)

        do {
            val one = matchAst.group(0) ?: ""
            val two = one.replace("***", "")

            val ct = two.length
            var dx = inputString.indexOf(two, 0)

            while (dx >= 0) {
                val styleSpan = StyleSpan(Typeface.BOLD)
                // EXCLUSIVE_INCLUSIVE makes text inserted directly after a run take on the bold
                // style.
                spannableString.setSpan(styleSpan, dx, dx + ct, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                dx = inputString.indexOf(two, dx + ct)
            }
        } while (matchAst.find())
        return spannableString
    }

    fun setFontType(id: Int = 2) {
        val ft = FontUtil.FontType.fromId(id)
        val f = FontUtil.getFont(ft)
        setTypeface(Typeface.createFromAsset(context.assets, f))
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var textToSet = text
        text?.let {
            val spannableString = setBoldAsterisk(it.toString())
            if (spannableString != null && !notConsiderAsteriscs) textToSet = spannableString
        }
        super.setText(textToSet, type)
    }
}
