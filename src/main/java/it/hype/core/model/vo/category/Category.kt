/*
 * Holds a category's id, name and icon string, each nullable and defaulting to null.
 */
package it.hype.core.model.vo.category

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
        @Expose
        val id: Int? = null,
        @Expose
        val name: String? = null,
        @Expose
        val categoryIcon: String? = null,
) : Parcelable
