/*
 * Dialog click listener that passes the help item's value, or an empty string when it is null, to
 * the activity's dial helper, whichever button was pressed.
 */
package it.hype.app.ui.help

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import it.hype.app.util.dial
import it.hype.core.model.vo.help.HelpItemBean

internal class DialPhoneClickListener(
    private val activity: FragmentActivity,
    private val bean: HelpItemBean,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.dial(bean.value ?: "")
    }
}
