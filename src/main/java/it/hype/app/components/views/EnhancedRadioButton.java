/*
 * Radio button whose checked state can be set in code without calling its change listener. It
 * remembers the listener it was given, detaches it from the superclass during setChecked, and then
 * attaches it again.
 */
package it.hype.app.components.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;

@SuppressLint("AppCompatCustomView")
public class EnhancedRadioButton extends RadioButton implements ProgrammaticallyCheckable {

    /**
     * The listener last passed to setOnCheckedChangeListener; null until one is set.
     */
    private CompoundButton.OnCheckedChangeListener mListener = null;

    public EnhancedRadioButton(Context context) {
        super(context);
    }

    public EnhancedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhancedRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener is null while setChecked runs, so no callback fires. The calls go through super
     * so the remembered listener is kept and put back afterwards.
     */
    @Override
    public void setCheckedProgrammatically(boolean value) {
        super.setOnCheckedChangeListener(null);
        super.setChecked(value);
        super.setOnCheckedChangeListener(mListener);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The current listener is remembered for reattachment.
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

}
