/*
 * Wraps the upselling advantages under a JSON "data" key for Gson parsing.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName

data class WolfUpsellingAdvantagesDto(@SerializedName("data") val data: WolfUpsellingAdvantages)
