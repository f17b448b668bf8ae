/*
 * Holds up to three Info entries and a link string, read by Gson from the keys info_1 to info_3
 * and argumentsLink.
 */
package it.hype.app.model.firebase.storage

import com.google.gson.annotations.SerializedName

data class HelpQuestions(
    @SerializedName("info_1") val info1: Info? = null,
    @SerializedName("info_2") val info2: Info? = null,
    @SerializedName("info_3") val info3: Info? = null,
    @SerializedName("argumentsLink") val argumentsLink: String? = null
)
