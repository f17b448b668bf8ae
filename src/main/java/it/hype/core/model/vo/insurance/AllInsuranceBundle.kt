/*
 * Parcelable pair of active and expired subscribed insurances, passable between Android
 * components.
 */
package it.hype.core.model.vo.insurance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AllInsuranceBundle(
    val actives: List<SubscribedInsurance>,
    val expiredList: List<SubscribedInsurance>
) : Parcelable
