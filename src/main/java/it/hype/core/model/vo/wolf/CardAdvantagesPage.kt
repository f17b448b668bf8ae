/*
 * Page model combining a title, a Card with its advantages, and SignupInfo.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName

data class CardAdvantagesPage(
    @SerializedName("pageTitle")
    val pageTitle: String,
    @SerializedName("card")
    val card: Card,
    @SerializedName("signupInfo")
    val signupInfo: SignupInfo
)
