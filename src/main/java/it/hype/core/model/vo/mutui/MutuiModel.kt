package it.hype.core.model.vo.mutui

import it.hype.core.model.vo.bed.BEDElement

/**
 * Data class representing the model for Mutui interface.
 * @property body List of body elements to be displayed.
 * @property title Title of the Mutui interface.
 * @property source Source information for the Mutui interface.
 * @property splashScreen Splash screen element to be displayed.
 * @property footer List of footer elements to be displayed.
 */
data class MutuiModel(
    val body: List<BEDElement>,
    val title: String,
    val source: Source,
    val splashScreen: BEDElement,
    val footer: List<BEDElement>
)
