/*
 * Holds one CRM action that Gson reads from JSON and that is passed between Android components as
 * a Parcelable. Code attaches the click handler afterwards through setAction.
 */
package it.hype.core.model.vo.crm

import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.ActionType
import it.hype.core.model.vo.PostData
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("content")
    val content: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("trackingTag")
    val trackingTag: String? = null,

    @SerializedName("trackingPOE")
    val trackingPOE: String? = null,

    @SerializedName("postData")
    val postData: PostData? = null

) : Parcelable {

    // Click handler; kept out of the parcel, equals, hashCode and toString
    var action: ((view: View) -> Unit)? = null
        private set

    /**
     * Builds an action in code by storing the ActionType's type string, the same kind of value
     * Gson reads from "type". The tracking fields and postData stay null.
     */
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
     * Returns this same instance, so a handler can be chained onto construction.
     */
    fun setAction(action: (view: View) -> Unit) = this.apply {
        this.action = action
    }

}
