/*
 * Gson-mapped declaration entry whose fields are all nullable, made Parcelable so it and its
 * nested Modal can be passed between Android components.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Declaration(

	@SerializedName("title")
	val title: String?,

	@SerializedName("modalLink")
	val modalLink: String?,

	@SerializedName("type")
	val type: String?,

	@SerializedName("file")
	val file: String?,

	@SerializedName("fileLink")
	val fileLink: String?,

	@SerializedName("mandatory")
	val mandatory: Boolean?,

	@SerializedName("modal")
	val modal: Modal?
) : Parcelable
