/*
 * Counter type codes; invoke matches names exactly, else returns null.
 */
package it.hype.core.model.vo.profile

enum class CounterType {
    DNR, DR, DW, YR;

    companion object {
        operator fun invoke(value: String?) = values().find { it.name == value }
    }
}
