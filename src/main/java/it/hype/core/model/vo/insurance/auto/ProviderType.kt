/*
 * Fixed set of auto insurance provider kinds, with exactly two constants.
 */
package it.hype.core.model.vo.insurance.auto

enum class ProviderType {
    PRIMA,
    ZURICH
}
