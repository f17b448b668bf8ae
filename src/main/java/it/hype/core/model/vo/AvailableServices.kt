/*
 * Wraps a list of strings naming the available services in one value.
 */
package it.hype.core.model.vo

data class AvailableServices(
    val services: List<String>
)
