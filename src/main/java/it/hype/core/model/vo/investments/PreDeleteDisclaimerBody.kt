/*
 * Wraps one DisclaimerPage so that Gson reads or writes it under the preDeleteDisclaimer JSON key.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.DisclaimerPage

data class PreDeleteDisclaimerBody(
    @SerializedName("preDeleteDisclaimer")
    val preDeleteDisclaimer: DisclaimerPage
)
