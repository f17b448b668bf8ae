/*
 * Converts cached payment-resource entities for pricing, recurrence, beneficiary and subsidized
 * types to and from their domain value objects, with one extension pair per type. Each function
 * copies the same fields into a new object, so none of them holds state or needs a call order.
 */
package it.hype.core.cache.paymentresource.mapping

import it.hype.core.cache.paymentresource.entity.BeneficiaryTypeEntity
import it.hype.core.cache.paymentresource.entity.PricingEntity
import it.hype.core.cache.paymentresource.entity.RecurrentTypeEntity
import it.hype.core.cache.paymentresource.entity.SubsidizedTypeEntity
import it.hype.core.model.vo.paymentresource.BeneficiaryType
import it.hype.core.model.vo.paymentresource.Pricing
import it.hype.core.model.vo.paymentresource.RecurrentType
import it.hype.core.model.vo.paymentresource.SubsidizedType

fun PricingEntity.toDomain(): Pricing =
    Pricing(title, userLevel)
fun Pricing.toEntity(): PricingEntity =
    PricingEntity(userLevel, title)

fun RecurrentTypeEntity.toDomain(): RecurrentType =
    RecurrentType(key, value)
fun RecurrentType.toEntity(): RecurrentTypeEntity =
    RecurrentTypeEntity(key, value)


fun BeneficiaryTypeEntity.toDomain(): BeneficiaryType =
    BeneficiaryType(title, id, limit)
fun BeneficiaryType.toEntity(): BeneficiaryTypeEntity =
    BeneficiaryTypeEntity(id, title, limit)

fun SubsidizedTypeEntity.toDomain(): SubsidizedType =
    SubsidizedType(id, title, description)
fun SubsidizedType.toEntity(): SubsidizedTypeEntity =
    SubsidizedTypeEntity(id, description, title)
