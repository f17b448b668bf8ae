/*
 * Gson-mapped reply of the image upload: a txt string and numeric id.
 */
package it.hype.app.util

import com.google.gson.annotations.SerializedName

class ImageBean(@field:SerializedName("txt") val txt: String, @field:SerializedName("id") val id: Int)
