/*
 * An EditText that, when inflated from XML, reads a fontType attribute and replaces its typeface
 * with a font loaded from the app's assets. FontUtil maps the id to an asset name, which the
 * private setTypeface overload turns into a Typeface.
 */
package it.hype.components.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import it.hype.components.R;

@SuppressLint("AppCompatCustomView")
public class HypeEditText extends EditText {


    /**
     * No attributes here, so init returns at once and the default typeface stays.
     */
    public HypeEditText(Context context) {
        super(context);
        init(null);
    }

    /**
     * This constructor init the text view and sets it with the font asset
     * file, which is set to the custom tag onto the layout xml
     * declaration
     */
    public HypeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, so no font is loaded there.
        if (!isInEditMode())
            init(attrs);
    }

    public HypeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HypeEditText);
        // When the attribute is absent, fontId falls back to 8.
        int fontId = array.getInt(R.styleable.HypeEditText_fontType, 8);
        FontUtil.FontType fontType = FontUtil.FontType.Companion.fromId(fontId);
        setTypeface(FontUtil.INSTANCE.getFont(fontType));
        // Recycled once the value is read; the array must not be used after this.
        array.recycle();
    }

    private void setTypeface(String fontName) {
        // Creates a new Typeface from the asset on every call; nothing is cached here.
        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontName));
    }
}
