/*
 * Enumerates three outcome values; their declaration order fixes their ordinals.
 */
package it.hype.core.model.vo.chiusuraconto

enum class ResutKOType {
    CHECK_REQUIREMENTS, CONTACT_SUPPORT, NONE
}
