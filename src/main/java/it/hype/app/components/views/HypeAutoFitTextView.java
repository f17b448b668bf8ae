/*
 * Auto-resizing text view that, when built from XML attributes, reads a font type attribute, asks
 * FontUtil for the matching asset path, and applies that typeface. The single-argument constructor
 * skips this, so such views keep the default font.
 */
package it.hype.app.components.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.lb.auto_fit_textview.AutoResizeTextView;

import it.hype.app.R;
import it.hype.components.views.FontUtil;

public class HypeAutoFitTextView extends AutoResizeTextView {

    public HypeAutoFitTextView(Context context) {
        super(context);
    }

    private void init(AttributeSet attrs) {

        if (attrs != null) {
            // The TypedArray is recycled below once the font type has been read.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HypeTextView);

            // When fontType is unset, font id 2 is used.
            FontUtil.FontType fontType = FontUtil.FontType.Companion.fromId(a.getInt(R.styleable.HypeTextView_fontType, 2));
            String fontPath = FontUtil.INSTANCE.getFont(fontType);
            // No typeface is applied when FontUtil returns no path for the font type.
            if (fontPath != null) {
                setTypeface(fontPath);
            }

            a.recycle();
        }
    }

    /**
     * If loading the asset fails, the stack trace is printed and the current typeface is kept.
     */
    private void setTypeface(String assetPath) {
        try {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), assetPath);
            setTypeface(tf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HypeAutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HypeAutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

}
