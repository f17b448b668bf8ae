/*
 * Converts a GeneralException into one of this package's exceptions by its status code, and
 * returns any other throwable unchanged.
 */
package it.hype.app.mvp.insurance.auto

import com.google.gson.internal.LinkedTreeMap
import it.hype.core.model.util.exception.GeneralException

fun parseException(e: Throwable)  : Throwable {
    return when(e) {
        is GeneralException -> {
            if(e.generalError.status == "INSURANCE-012"){
                // Throws if details is not a LinkedTreeMap or if guarantee_name is not a String.
                val key = (e.generalError.details as LinkedTreeMap<*,*>)["guarantee_name"] as String
                var motivation = ""
                e.generalError.motivation?.let {
                    // For guarantee_name "theft_fire", the text "guarantee_name" in the motivation
                    // becomes "theft fire". A null motivation leaves the message empty.
                    motivation = it.replace("guarantee_name", key.replace("_", " "))
                }
                DependencyGuaranteeException(motivation)
            } else if(e.generalError.status == "INSURANCE-013" ||
                e.generalError.status == "INSURANCE-014" ||
                e.generalError.status == "INSURANCE-015" ||
                e.generalError.status == "INSURANCE-016") {
                DependencyGuaranteeException(e.generalError.motivation ?: "")
            }  else if(e.generalError.status == "INSURANCE-009"){
                WarningException(e.generalError.motivation ?: "")
            } else {
                // Any status not matched above falls here.
                RedErrorException(e.generalError.motivation ?: "")
            }
        }
        else -> {
            e
        }
    }
}
