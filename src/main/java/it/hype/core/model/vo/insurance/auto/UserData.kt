package it.hype.core.model.vo.insurance.auto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One line of the owner's data in the quote recap: a label and its value.
 */
@Parcelize
data class UserData(
    val title: String,
    val value: String
) : Parcelable
