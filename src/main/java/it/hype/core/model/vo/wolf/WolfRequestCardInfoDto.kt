/*
 * Wraps card-request info content under a JSON "data" key for Gson parsing.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.InfoContent

data class WolfRequestCardInfoDto(@SerializedName("data") val data: InfoContent)
