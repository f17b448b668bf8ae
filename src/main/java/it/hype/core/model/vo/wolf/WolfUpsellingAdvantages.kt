/*
 * Pairs the choose-wolf page with the card-advantages page, both required and read by Gson from
 * matching JSON keys.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName

data class WolfUpsellingAdvantages(
    @SerializedName("chooseWolfPage")
    val chooseWolfPage: ChooseWolfPage,
    @SerializedName("cardAdvantagesPage")
    val cardAdvantagesPage: CardAdvantagesPage
)
