/*
 * Holds Gson-mapped presentation content with all-nullable fields; the raw splash-screen element
 * is private and reached only through splashAnimation.
 */
package it.hype.core.model.vo.utilityBills

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.bed.SplashAnimation
import it.hype.core.model.vo.bed.generateBEDModelFrom

data class SwitchoPresentation(
    @SerializedName("title")
    val title: String?,
    @SerializedName("splashScreen")
    private val splashScreen: BEDElement?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("presentation")
    val presentation: Presentation?,
    @SerializedName("description")
    val description: Description?,
    @SerializedName("cards")
    val cards: List<Card>?,
    @SerializedName("footer")
    val footer: Footer?
) {
    /**
     * Rebuilt on every access; the safe cast yields null whenever the generated model is not a
     * SplashAnimation.
     */
    val splashAnimation: SplashAnimation?
        get() =
            generateBEDModelFrom(splashScreen) as? SplashAnimation
}
