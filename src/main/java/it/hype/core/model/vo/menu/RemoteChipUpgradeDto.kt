/*
 * Wraps one non-null RemoteChipUpgrade under a field named data.
 */
package it.hype.core.model.vo.menu

data class RemoteChipUpgradeDto(
    val data: RemoteChipUpgrade
)
