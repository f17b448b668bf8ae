/*
 * Holds a service status plus optional subject id, accepted conditions and status history, each of
 * which defaults to null.
 */
package it.hype.core.model.vo.wolf

import it.hype.core.model.vo.servicedetails.AcceptedCondition
import it.hype.core.model.vo.servicedetails.ServiceStatusHistory

data class WolfServiceDetails(
    val subjectId: Int? = null,
    val status: WolfServiceStatus,
    val acceptedConditions: List<AcceptedCondition>? = null,
    val serviceStatusHistory: List<ServiceStatusHistory>? = null
)
