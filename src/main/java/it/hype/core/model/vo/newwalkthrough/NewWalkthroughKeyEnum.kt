/*
 * Lists the walkthrough key identifiers, each carrying a string value equal to its constant name.
 * The SerializedName annotations make Gson read and write those same strings.
 */
package it.hype.core.model.vo.newwalkthrough

import com.google.gson.annotations.SerializedName

/**
 * value must stay unique across constants, because NewWalkthroughKey compares keys by value but
 * hashes the constant; a renamed constant needs its SerializedName and value kept in step, or
 * stored JSON no longer maps back.
 */
enum class NewWalkthroughKeyEnum(val value: String) {
    @SerializedName("WOLF_SECTION")
    WOLF_SECTION("WOLF_SECTION"),

    @SerializedName("WOLF_JOIN")
    WOLF_JOIN("WOLF_JOIN"),

    @SerializedName("CHATBOT")
    CHATBOT("CHATBOT"),

    @SerializedName("APP_ACCESS_START")
    APP_ACCESS_START("APP_ACCESS_START"),

    @SerializedName("APP_ACCESS_NEXT")
    APP_ACCESS_NEXT("APP_ACCESS_NEXT"),

    @SerializedName("APP_ACCESS_NEXT_WOLF")
    APP_ACCESS_NEXT_WOLF("APP_ACCESS_NEXT_WOLF"),

    @SerializedName("APP_ACCESS_PREMIUM_WOLF")
    APP_ACCESS_PREMIUM_WOLF("APP_ACCESS_PREMIUM_WOLF"),

    @SerializedName("APP_ACCESS_PREMIUM")
    APP_ACCESS_PREMIUM("APP_ACCESS_PREMIUM"),

    @SerializedName("APP_ACCESS_UPGRADE_NEXT")
    APP_ACCESS_UPGRADE_NEXT("APP_ACCESS_UPGRADE_NEXT"),

    @SerializedName("APP_ACCESS_UPGRADE_PREMIUM")
    APP_ACCESS_UPGRADE_PREMIUM("APP_ACCESS_UPGRADE_PREMIUM"),

    @SerializedName("APP_ACCESS_UPGRADE_NEXT_WOLF")
    APP_ACCESS_UPGRADE_NEXT_WOLF("APP_ACCESS_UPGRADE_NEXT_WOLF"),

    @SerializedName("APP_ACCESS_UPGRADE_PREMIUM_WOLF")
    APP_ACCESS_UPGRADE_PREMIUM_WOLF("APP_ACCESS_UPGRADE_PREMIUM_WOLF")
}
