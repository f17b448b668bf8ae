/*
 * Gson-mapped card: description text together with its AdvantageItem list.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.advantage.AdvantageItem

data class Card(
    @SerializedName("description")
    val description: String,
    @SerializedName("advantages")
    val advantages: List<AdvantageItem>
)
