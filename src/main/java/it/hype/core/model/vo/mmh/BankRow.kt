/*
 * A bank list row is either the singleton OtherBank entry or a parcelable Bank, whose services
 * nest further Bank rows.
 */
package it.hype.core.model.vo.mmh

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BankRow {
    object OtherBank : BankRow()

    @Parcelize
    data class Bank(
        val id: Int,
        val title: String,
        val imgCode: String,
        val imgUrl: String?,
        val availability: AisAvailability,
        val services: List<Bank>,
        val serviceCode:String?
    ): BankRow(),Parcelable
}
