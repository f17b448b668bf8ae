/*
 * One what's-new bottom-sheet row; Gson maps its JSON keys, Parcelize generates the Parcelable
 * code, and every field may be null.
 */
package it.hype.core.model.vo.crm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomSheetAlertWhatsNewRow(
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("rightTitle")
    val rightTitle: String?,
) : Parcelable
