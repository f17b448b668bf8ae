/*
 * Gson-mapped, parcelable holder of three optional strings.
 */
package it.hype.core.model.vo.crm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so callers may omit any of them.
 */
@Parcelize
data class FooterDisclaimer(
    @SerializedName("content") val content: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable
