/*
 * Maps each insurance subtype to a drawable resource id, with PREMIUM and NEXT sharing the upgrade
 * icon.
 */
package it.hype.app.mvp.model.insurance

import it.hype.app.R
import it.hype.core.model.vo.insurance.InsuranceSubType

fun InsuranceSubType.getDrawable() = when (this) {
    InsuranceSubType.CAR -> R.drawable.e_icon_car_insurance
    InsuranceSubType.MOTORCYCLE -> R.drawable.e_icon_scooter_insurance
    InsuranceSubType.VAN -> R.drawable.icon_van_insurance
    InsuranceSubType.PREMIUM,
    InsuranceSubType.NEXT -> R.drawable.icon_upgrade
}
