/*
 * Converts between cached error rows and the domain ErrorCouple, both one at a time and for whole
 * lists.
 */
package it.hype.core.cache.errormanagement.mapping

import it.hype.core.cache.errormanagement.entity.ErrorManagementEntity
import it.hype.core.model.vo.errormanagement.ErrorCouple

internal fun ErrorManagementEntity.toDomain(): ErrorCouple = ErrorCouple(errorCode, errorMessage)

/**
 * A null code is stored as an empty-string key, so several such couples collapse into a single row
 * on replacing insert.
 */
internal fun ErrorCouple.toEntity(): ErrorManagementEntity =
    ErrorManagementEntity(code ?: "", description)

internal fun List<ErrorManagementEntity>.toDomain(): List<ErrorCouple> =
    this.map { entity -> entity.toDomain() }

internal fun List<ErrorCouple>.toEntity(): List<ErrorManagementEntity> =
    this.map { couple -> couple.toEntity() }
