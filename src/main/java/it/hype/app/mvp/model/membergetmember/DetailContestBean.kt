/*
 * Deprecated contest detail that Gson fills from JSON, adding points, a points threshold, recent
 * invitations and status recaps.
 */
package it.hype.app.mvp.model.membergetmember

import com.google.gson.annotations.SerializedName

/**
 * The statusRecap key binds to statusRecapList, so renaming the property leaves the mapping
 * intact; supportUrl is the only nullable field.
 */
@Deprecated("Replaced by new Loyalty")
data class DetailContestBean(
    @SerializedName("id") val id: String,
    @SerializedName("active") val active: Boolean,
    @SerializedName("canInvite") val canInvite: Boolean,
    @SerializedName("description") val description: String,
    @SerializedName("inviteUrl") val inviteUrl: String,
    @SerializedName("latestInvitations") val latestInvitations: List<Invitation>,
    @SerializedName("points") val points: Int,
    @SerializedName("pointsThreshold") val pointsThreshold: Int,
    @SerializedName("ruleUrls") val ruleUrls: String,
    @SerializedName("supportUrl") val supportUrl: String? = null,
    @SerializedName("statusRecap") val statusRecapList: List<StatusRecap>,
    @SerializedName("title") val title: String,
    @SerializedName("viewAll") val viewAll: Boolean
)
