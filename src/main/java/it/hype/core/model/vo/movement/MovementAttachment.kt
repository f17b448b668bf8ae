/*
 * Gson model holding the nullable pdfUrl of a movement attachment.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName

data class MovementAttachment(
        @SerializedName("pdfUrl")
        val pdfUrl: String?
)
