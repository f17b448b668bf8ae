/*
 * Gson-mapped page text: title, primary and secondary messages, and cta, all declared as non-null
 * strings.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName

data class ChooseWolfPage(
    @SerializedName("pageTitle")
    val pageTitle: String,
    @SerializedName("primaryMessage")
    val primaryMessage: String,
    @SerializedName("secondaryMessage")
    val secondaryMessage: String,
    @SerializedName("cta")
    val cta: String,
)
