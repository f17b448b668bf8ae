/*
 * Holds an id, a flag, a detail URL type (cloud movement by default) and an optional JSON payload.
 */
package it.hype.app.ui.movements

import com.google.gson.JsonElement
import it.hype.core.model.vo.detail.DetailUrlsType

data class MovementNavigationBundle(
    val id: String,
    val isHype: Boolean,
    val pathType: DetailUrlsType = DetailUrlsType.CLOUD_MOVEMENT,
    val data: JsonElement? = null
)
