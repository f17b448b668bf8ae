/*
 * One Gson-parsed card operation whose raw name string is turned into an EnumCardOperation for
 * lookup.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName

data class CardOperation(
        @SerializedName("action")
        val action: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("isEnable")
        val isEnable: Boolean,
        @SerializedName("name")
        val name: String)  {
        fun getEnumCardOperation(): EnumCardOperation? {
                // Delegates the name to EnumCardOperation.toCardOperation; CardSetting's get
                // matches operations on this result.
                return EnumCardOperation.toCardOperation(name)
        }
}
