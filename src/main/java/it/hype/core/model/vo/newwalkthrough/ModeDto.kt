/*
 * Lists three size modes; Gson reads and writes each as its uppercase name string.
 */
package it.hype.core.model.vo.newwalkthrough

import com.google.gson.annotations.SerializedName

enum class ModeDto {
    @SerializedName("LARGE")
    LARGE,

    @SerializedName("MEDIUM")
    MEDIUM,

    @SerializedName("SMALL")
    SMALL
}
