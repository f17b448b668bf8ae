/*
 * Factories for the navigation actions that leave the P2pList fragment. Each factory wraps one
 * action resource ID in ActionOnlyNavDirections, so the destination receives no arguments. Callers
 * such as the QR code fragment pass the result straight to the navigation controller.
 */
package it.hype.app.ui.p2p.p2plist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

/**
 * The private constructor leaves the companion's functions as the only way to use this class.
 */
class P2pListFragmentDirections private constructor() {
  companion object {
    fun toInsertData(): NavDirections = ActionOnlyNavDirections(R.id.to_insertData)

    fun toInsertDataPopup(): NavDirections = ActionOnlyNavDirections(R.id.to_insertDataPopup)

    fun toNewContactFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_newContactFragment)

    fun toNewContactPopup(): NavDirections = ActionOnlyNavDirections(R.id.to_newContactPopup)

    fun toQrcodeFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_qrcode_fragment)

    fun toQrcodeGeneratorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_qrcode_generator_fragment)
  }
}
