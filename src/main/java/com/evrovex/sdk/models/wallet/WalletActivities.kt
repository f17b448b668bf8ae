/*
 * Wraps a wallet's list of activity summaries in one object.
 */
package com.evrovex.sdk.models.wallet

data class WalletActivities(@JvmField val activities: List<SimpleActivity>)
