/*
 * Positive-button handler of the WhatsApp confirmation dialog. It passes the item's value to the
 * activity's whatsapp helper, and throws if that value is null.
 */
package it.hype.app.ui.help

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import it.hype.app.util.whatsapp
import it.hype.core.model.vo.help.HelpItemBean

class WhatsappClickListener(private val activity: FragmentActivity, private val bean: HelpItemBean) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.whatsapp(bean.value!!)
    }
}
