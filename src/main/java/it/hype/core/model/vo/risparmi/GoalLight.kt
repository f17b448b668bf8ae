package it.hype.core.model.vo.risparmi

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Simple entity used to store or share the id and amount of the goal related to an operation.
 */
@Parcelize
data class GoalLight(
    val id: String?,
    val amount: Double?
) : Parcelable
