/*
 * Switch from the SwitchButton library that can be checked in code without firing events, using
 * the library's setCheckedNoEvent.
 */
package it.hype.app.components.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;

public class EnhancedSwitch extends SwitchButton implements ProgrammaticallyCheckable {

    private CompoundButton.OnCheckedChangeListener mListener = null;

    public EnhancedSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EnhancedSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhancedSwitch(Context context) {
        super(context);
    }

    @Override
    public void setCheckedProgrammatically(boolean value) {
        super.setCheckedNoEvent(value);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Only the first non-null listener is stored in mListener; later listeners still reach the
        // superclass.
        if (mListener == null) mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

}
