/*
 * Holds a subscribed policy for use in the app. @Parcelize generates the Parcelable code, so it
 * can be passed in an Intent or Bundle.
 */
package it.hype.core.model.vo.insurance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SubscribedInsurance (
    val id: String,
    val title: String,
    val subtitle: String,
    val type: InsuranceSubType,
    val expired: Boolean,
    val remainingMonths: Float,
    val vehicleInsuranceId: String
) : Parcelable
