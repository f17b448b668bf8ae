/*
 * Shows a confirm-before-leaving dialog: the positive button runs the given action, while the
 * negative button has an empty handler and only dismisses the dialog.
 */
package it.hype.app.ui.chiusuraconto

import android.content.Context
import androidx.appcompat.app.AlertDialog
import it.hype.app.R

fun Context.alertDialogBack(
    action: () -> Unit,
) {
    AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
        .setTitle(getString(R.string.sicuro_di_voler_uscire))
        .setMessage(getString(R.string.se_interrompi_conto_rimane_aperto))
        .setNegativeButton(R.string.rimani) { _, _ -> }
        .setPositiveButton(R.string.esci) { _, _ -> action() }
        .show()
}
