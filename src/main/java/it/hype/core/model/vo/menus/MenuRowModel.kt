/*
 * Models a menu row mapped by Gson from the JSON keys given in SerializedName, with every field
 * nullable and the row parcelable.
 */
package it.hype.core.model.vo.menus

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.loans.LoansMenuType

import kotlinx.parcelize.Parcelize

/**
 * The walkthrough property reads the JSON key walkthroughUrl, so renaming properties leaves the
 * JSON mapping unchanged.
 */
@Parcelize
data class MenuRowModel(
    @SerializedName("disclaimerUrl")
    val disclaimerUrl: String?,

    @SerializedName("iconId")
    val iconId: String?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("subTitle")
    val subTitle: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("value")
    val value: LoansMenuType?,

    @SerializedName("walkthroughUrl")
    val walkthrough: String?,
) : Parcelable
