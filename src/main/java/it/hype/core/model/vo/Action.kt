/*
 * Holds a parcelable action that Gson reads from JSON (title, content, type, tracking data and
 * post data), plus an optional click handler attached at runtime through a chaining setter.
 */
package it.hype.core.model.vo

import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String? = null,
    @SerializedName("parameter") val parameter: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("trackingTag") val trackingTag: String? = null,
    @SerializedName("trackingPOE") val trackingPOE: String? = null,
    @SerializedName("trackEvent") val trackEvent: String? = null,
    @SerializedName("trackDictionary") val trackDictionary: TrackDictionary? = null,
    @SerializedName("postData") val postData: PostData? = null
) : Parcelable {

    /**
     * The handler is declared outside the primary constructor, so Parcelize does not write it to
     * the parcel, and equals, hashCode and copy ignore it; an unparceled or copied Action has no
     * handler.
     */
    private var actionHandler: ((View) -> Unit)? = null

    val action: ((View) -> Unit)?
        get() = actionHandler

    // Costruttore con ActionType
    constructor(
        title: String,
        content: String,
        type: ActionType
    ) : this(
        title = title,
        content = content,
        type = type.type
    )
    /**
     * Returns this so the handler can be set while building, e.g. Action(title, content,
     * ActionType.CLOSE).setAction { }.
     */
    fun setAction(action: (View) -> Unit): Action {
        this.actionHandler = action
        return this
    }
}
