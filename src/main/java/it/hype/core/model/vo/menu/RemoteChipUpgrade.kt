/*
 * Holds seven optional strings, each defaulting to null, in a Parcelable value that Android can
 * write into a Parcel.
 */
package it.hype.core.model.vo.menu

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteChipUpgrade(
    val event: String? = null,
    val icon: String? = null,
    val landingUrl: String? = null,
    val link: String? = null,
    val poe: String? = null,
    val returnUrl: String? = null,
    val title: String? = null
) : Parcelable
