/*
 * Gson-mapped presentation data with title, text, a dashboard flag, and BED elements for the
 * splash screen and an optional disclaimer.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.bed.SplashAnimation
import it.hype.core.model.vo.bed.generateBEDModelFrom

data class Presentation(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("splashScreen") val splashScreen: BEDElement?,
    @field:SerializedName("presentation") val presentation: String?,
    @field:SerializedName("showDashboard") val showDashboard: Boolean,
    @field:SerializedName("disclaimerBED") val disclaimerBED: BEDElement? = null
) {
    val splashAnimation: SplashAnimation?
        get() {
            // Recomputed on every read; a null splashScreen goes straight to generateBEDModelFrom.
            val bedModel = generateBEDModelFrom(splashScreen)
            // Any model that is not a SplashAnimation yields null.
            return if (bedModel is SplashAnimation) bedModel else null
        }
}
