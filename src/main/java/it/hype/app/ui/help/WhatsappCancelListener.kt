/*
 * Negative-button handler for WhatsApp confirmation dialogs; its click does nothing itself.
 */
package it.hype.app.ui.help

import android.content.DialogInterface

object WhatsappCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
