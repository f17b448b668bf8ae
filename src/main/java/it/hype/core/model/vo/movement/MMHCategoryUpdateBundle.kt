/*
 * Carries one nullable category, which Gson writes under the "category" key.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName

data class MMHCategoryUpdateBundle (
    @SerializedName("category") val category: String?
)
