/*
 * Groups nullable primary mail and phone values, which default to null, with secondary mail and
 * phone lists of BSecondaryAlias, which have no default.
 */
package it.hype.app.mvp.model.profile

import com.google.gson.annotations.SerializedName

data class BAliases(
    @SerializedName("primaryMail")
    val primaryMail: String? = null,
    @SerializedName("primaryPhone")
    val primaryPhone: String? = null,
    @SerializedName("secondaryMail")
    val secondaryMail: List<BSecondaryAlias>,
    @SerializedName("secondaryPhone")
    val secondaryPhone: List<BSecondaryAlias>
)
