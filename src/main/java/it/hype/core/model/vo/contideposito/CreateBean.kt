/*
 * Carries a process id and a title parsed from JSON; either may be null.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class CreateBean(
    @SerializedName("processId")
    val processId: String?,

    @SerializedName("title")
    val title: String?
)
