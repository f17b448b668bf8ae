package it.hype.core.model.vo.risparmi

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Describes the piece of information necessary to display a periodicity.
 * @property description value of the [Periodicity]
 * @property id identifier of the [Periodicity]
 * @property periodicity raw value from which [enumPeriodicity] is derived
 */
@Parcelize
data class Periodicity(
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("periodicity") val periodicity: String? = null
): Parcelable
{
    /**
     * Tries to extract the periodicity type from this savings element
     */
    val enumPeriodicity: EnumPeriodicity?
        get() = EnumPeriodicity(periodicity)
}
