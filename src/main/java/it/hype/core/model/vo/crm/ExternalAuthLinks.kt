/*
 * Carries three nullable strings; Parcelize generates the Parcelable code so Android can pass
 * them.
 */
package it.hype.core.model.vo.crm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalAuthLinks(
    val link: String?,
    val landingUrl: String?,
    val returnUrl: String?
) : Parcelable
