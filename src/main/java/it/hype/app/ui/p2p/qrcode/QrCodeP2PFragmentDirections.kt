/*
 * Exposes one argument-free navigation action as NavDirections; the private constructor leaves
 * only the companion factory.
 */
package it.hype.app.ui.p2p.qrcode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class QrCodeP2PFragmentDirections private constructor() {
    companion object {
        fun toInsertData(): NavDirections = ActionOnlyNavDirections(R.id.to_insertData)
    }
}
