package it.hype.core.model.vo.mutui

/**
 * Data class representing the source configuration for the Mutui interface.
 *
 * @property isActiveAlert Indicates whether the alert functionality is active or not.
 */
data class Source(
    val isActiveAlert: Boolean
)
