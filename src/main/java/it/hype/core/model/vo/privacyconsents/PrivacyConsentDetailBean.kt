/*
 * Parcelable consent entry holding its text, validity window, steps and the user's current choice.
 */
package it.hype.core.model.vo.privacyconsents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Not a data class, so equality is by reference; userValue and switchLocked can change after
 * creation.
 */
@Parcelize
class PrivacyConsentDetailBean(
    val defaultValue: Boolean?,
    val description: String?,
    val editable: Boolean?,
    val endValidity: String?,
    val functionId: String?,
    val sortPosition: Int?,
    val startValidity: String?,
    val steps: List<StepBean>?,
    val title: String?,
    val userDate: Long?,
    var userValue: Boolean?,
    var switchLocked: Boolean = false
) : Parcelable
