package it.hype.core.model.vo.p2b

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A merchant payment as the confirm and result screens show it.
 */
@Parcelize
data class PrettyShopInfo(
    val name: String?,
    val address: String?,
    val code: String?,
    val amount: String?
) : Parcelable
