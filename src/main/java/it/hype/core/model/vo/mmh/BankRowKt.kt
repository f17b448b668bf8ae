/*
 * Converts MMHBank items to rows and splits bank sets into main and secondary lists.
 */
@file:JvmName("BankRowKt")

package it.hype.core.model.vo.mmh

/**
 * Null title and icon become empty strings, blank image URLs become null, and services convert
 * recursively.
 */
fun MMHBank.toBankRow(): BankRow.Bank = BankRow.Bank(
    bankID,
    title ?: "",
    icon ?: "",
    imageURL.takeIf { !it.isNullOrBlank() },
    AisAvailability(availability),
    services?.map { it.toBankRow() } ?: emptyList(),
    serviceCode
)

// Main banks, followed by an OtherBank row when at least one secondary bank exists
fun toMainBanksRows(set: Set<MMHBank>?)
= (set?.filter { it.ranking?.main==true }?.map { it.toBankRow() } ?: emptyList<BankRow>()) +
        (if( set?.any { it.ranking?.main == false } == true ) listOf(BankRow.OtherBank) else emptyList())


/**
 * A bank whose ranking or main flag is null lands in neither list.
 */
fun toSecondaryBanksRows(set: Set<MMHBank>?)
    = (set?.filter { it.ranking?.main==false }?.map { it.toBankRow() } ?: emptyList<BankRow.Bank>())
