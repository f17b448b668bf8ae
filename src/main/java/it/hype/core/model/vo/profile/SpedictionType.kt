/*
 * Two-value enum with no fields or behaviour, NEW and PRECOMPILED.
 */
package it.hype.core.model.vo.profile

enum class SpedictionType {
    NEW, PRECOMPILED
}
