/*
 * Parcelable wrapper for a nullable contentId; ContentId() with no arguments holds null.
 */
package it.hype.core.model.vo.crm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentId(@SerializedName("contentId") val contentId: String? = null) : Parcelable
