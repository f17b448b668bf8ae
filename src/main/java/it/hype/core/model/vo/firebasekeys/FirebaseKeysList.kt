/*
 * Groups configuration elements into banner, bottom sheet and disclaimer lists, each defaulting to
 * empty, and is Parcelable for passing between Android components.
 */
package it.hype.core.model.vo.firebasekeys

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which lets a
 * missing JSON key keep its empty list.
 */
@Parcelize
data class FirebaseKeysList(
    @SerializedName("banners") val banners: List<FirebaseKeysElement> = listOf(),
    @SerializedName("bottomSheets") val bottomSheets: List<FirebaseKeysElement> = listOf(),
    @SerializedName("disclaimers") val disclaimers: List<FirebaseKeysElement> = listOf()
) : Parcelable
