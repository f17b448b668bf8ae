/*
 * A button that reads a font id from its XML attributes and applies the matching Gordita typeface
 * from the app assets.
 */
package it.hype.components.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import it.hype.components.R

class HypeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatButton(context, attrs, defStyleAttr) {
    var originLayoutParams: ViewGroup.LayoutParams? = null

    init {
        // This block is skipped in the layout editor and when no attributes are given, which
        // leaves the default typeface. A missing fontType defaults to 2, which fromId maps to
        // BOLD.
        if (!isInEditMode && attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.HypeButton)

            val typeId = a.getInt(R.styleable.HypeButton_fontType, 2)
            val type = FontUtil.FontType.fromId(typeId)
            setTypeface(FontUtil.getFont(type))

            a.recycle()
            originLayoutParams = layoutParams
        }
    }

    private fun setTypeface(path: String) {
        val typeface = Typeface.createFromAsset(context.assets, path)
        super.setTypeface(typeface)
    }
}
