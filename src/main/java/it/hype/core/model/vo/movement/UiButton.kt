package it.hype.core.model.vo.movement

/**
* Represents a UI button configuration with its associated action.
* This class defines the properties of a button, including its title, identifier type,
* and the action to be performed when the button is clicked.
*/
data class UiButton(
    /** The display text/title of the button shown to the user */
    val title: String? = null,

    /** String identifier used to determine the button type */
    val type: String? = null,

    /** The action to be executed when the button is clicked */
    val action: Action? = null
) {
    /**
     * Returns the IdentifierType enum value corresponding to this button's type string.
     *
     * This function resolves the string identifier to an IdentifierType enum value
     * using the invoke operator function of the IdentifierType companion object.
     *
     * @return The IdentifierType enum value that matches this button's type string
     */
    fun getButtonType(): IdentifierType {
        // Type is resolved again on every call, not stored. Since type defaults to null, this call
        // can receive null, and the returned IdentifierType then depends on how its invoke handles
        // a missing value.
        return IdentifierType(type)
    }
}
