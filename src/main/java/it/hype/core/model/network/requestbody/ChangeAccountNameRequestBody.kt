package it.hype.core.model.network.requestbody

/**
 * The new name of a saved top-up account.
 */
data class ChangeAccountNameRequestBody(val name: String)
