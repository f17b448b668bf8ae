/*
 * Pairs an acceptance type with its accepted flag, made Parcelable by @Parcelize.
 */
package it.hype.evrovex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WrappedAcceptance(val type: WrappedAcceptanceType,
                             val isAccepted: Boolean) : Parcelable
