/*
 * Gson-decoded investment products list with header texts, a footer image and the last subscribed
 * entry.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and every field is nullable.
 */
@Parcelize
data class TypeFoundBean(

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("products")
    val products: List<Product>?,

    @SerializedName("footerImageURL")
    val footerImageURL: String?,

    @SerializedName("lastSubscribed")
    val lastSubscribed: LastSubscribed?

) : Parcelable
