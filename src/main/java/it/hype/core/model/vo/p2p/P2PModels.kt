/*
 * Sorts Hyper aliases into HypeAliasGroup values by their raw userGroup string and checks a
 * Hyper's phone and email aliases against them.
 */
package it.hype.core.model.vo.p2p

fun Hyper.hasConsumerAlias() = this.hasGroupAliases(HypeAliasGroup.HYPE)

fun Hyper.hasBusinessAlias() = this.hasGroupAliases(HypeAliasGroup.HYPE_BUSINESS)

/**
 * The fold starts at true, so an empty vararg gives true; each requested group needs at least one
 * matching alias.
 */
fun Hyper.hasGroupAliases(vararg hypeAliases: HypeAliasGroup) = (phoneNumber.orEmpty() + email.orEmpty()).let { aliases ->
    hypeAliases.fold(true) { valid, alias ->
        valid and aliases.any { it.isAliasGroup(alias) }
    }
}

/**
 * A null alias always gives false.
 */
fun HypeAlias?.isAliasGroup(aliasGroup: HypeAliasGroup): Boolean = this?.userGroup() == aliasGroup

fun HypeAlias?.isHypeBusiness(): Boolean = this?.userGroup() == HypeAliasGroup.HYPE_BUSINESS

fun HypeAlias?.isHype(): Boolean = this?.userGroup() == HypeAliasGroup.HYPE

/**
 * Only the exact strings HYPE and HYPE_BUSINESS match; anything else is UNKNOWN.
 */
fun HypeAlias.userGroup(): HypeAliasGroup =
        when (userGroup) {
            "HYPE" -> HypeAliasGroup.HYPE
            "HYPE_BUSINESS" -> HypeAliasGroup.HYPE_BUSINESS
            else -> HypeAliasGroup.UNKNOWN
        }
