/*
 * Gson-mapped content made of nullable parts, plus two derived getters that rebuild their value on
 * every access instead of storing it.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.bed.SplashAnimation
import it.hype.core.model.vo.bed.generateBEDModelFrom

data class Rating(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("splashScreen")
    val splashScreen: BEDElement? = null,
    @SerializedName("disclaimerBED")
    val disclaimerBED: BEDElement? = null,
    @SerializedName("disclaimerClassic")
    val disclaimerClassic: DisclaimerPage? = null,
    @SerializedName("presentation")
    val presentation: Presentation? = null,
    @SerializedName("educationBED")
    val educationBED: BEDElement? = null,
    @SerializedName("docPreSign")
    val docPreSign: DocPreSign? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("splashLoader")
    val splashLoader: SplashLoader? = null,
) {
    /**
     * Wraps the raw status string, null included, in a new EnumRatingStatus each time it is read.
     */
    val enumRatingStatus get() = EnumRatingStatus(status)

    /**
     * Null when the model built from splashScreen is not a SplashAnimation, since the as? cast
     * then yields null.
     */
    val splashAnimation
        get() = generateBEDModelFrom(splashScreen) as? SplashAnimation
}
