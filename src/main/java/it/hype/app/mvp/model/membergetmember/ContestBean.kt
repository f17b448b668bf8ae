/*
 * Deprecated contest summary that Gson fills from JSON, each field bound to the key named in its
 * @SerializedName.
 */
package it.hype.app.mvp.model.membergetmember

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.WalkThroughSlide

/**
 * Only popup is nullable with a default, so it is the one field the Kotlin constructor lets
 * callers omit.
 */
@Deprecated("Replaced by new Loyalty")
data class ContestBean(
    @SerializedName("id") val id: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("active") val active: Boolean,
    @SerializedName("canInvite") val canInvite: Boolean,
    @SerializedName("inviteUrl") val inviteUrl: String,
    @SerializedName("popup") val popup: Popup? = null,
    @SerializedName("walkthrough") val walkthrough: List<WalkThroughSlide>,
    @SerializedName("viewAll") val viewAll: Boolean
)
