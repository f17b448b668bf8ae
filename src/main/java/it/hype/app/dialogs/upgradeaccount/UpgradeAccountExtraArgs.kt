/*
 * Parcelable navigation argument carrying an optional callback that the upgrade screen runs when
 * it is destroyed.
 */
package it.hype.app.dialogs.upgradeaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpgradeAccountExtraArgs(val returnAction: (() -> Unit)? = null) : Parcelable
