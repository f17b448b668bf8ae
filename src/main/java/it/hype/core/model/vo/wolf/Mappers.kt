/*
 * Extension functions convert Wolf-related types: upselling types resolve to CMS advantage keys,
 * and service-details responses become WolfServiceDetails with a narrowed status.
 */
package it.hype.core.model.vo.wolf

import it.hype.core.model.vo.servicedetails.ServiceDetailsResponse
import it.hype.core.model.vo.servicedetails.ServiceStatus

/**
 * Onboarding variants reuse their base type's key; the else-less when forces handling of every
 * enum value.
 */
fun WolfUpsellingType.toAdvantagesId(): String =
    when (this) {
        WolfUpsellingType.NEXT_WOLF, WolfUpsellingType.NEXT_WOLF_ONBOARDING -> WolfAdvantagesKeys.NEXT_WOLF_ADVANTAGES_CMS_KEY.value
        WolfUpsellingType.PREMIUM_WOLF, WolfUpsellingType.PREMIUM_WOLF_ONBOARDING -> WolfAdvantagesKeys.PREMIUM_WOLF_ADVANTAGES_CMS_KEY.value
    }

/**
 * Copies fields unchanged except status, which goes through toWolfServiceStatus.
 */
fun ServiceDetailsResponse.toWolfServiceDetails(): WolfServiceDetails =
    WolfServiceDetails(
        subjectId = subjectId,
        status = status.toWolfServiceStatus(),
        acceptedConditions = acceptedConditions,
        serviceStatusHistory = serviceStatusHistory
    )

/**
 * Null, and any status not listed, for example null, maps to INACTIVE.
 */
fun ServiceStatus?.toWolfServiceStatus(): WolfServiceStatus =
    when (this) {
        ServiceStatus.ACTIVE -> WolfServiceStatus.ACTIVE
        ServiceStatus.IN_DEACTIVATION -> WolfServiceStatus.IN_DEACTIVATION
        ServiceStatus.SUSPENDED -> WolfServiceStatus.SUSPENDED
        ServiceStatus.REVOKED -> WolfServiceStatus.REVOKED
        ServiceStatus.PROSPECT -> WolfServiceStatus.PROSPECT
        else -> WolfServiceStatus.INACTIVE
    }
