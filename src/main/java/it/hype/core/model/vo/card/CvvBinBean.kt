/*
 * Gson-mapped holder for a cvv value, null when the JSON omits it.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName

data class CvvBinBean(@SerializedName("cvv") val cvv: String? = null)
