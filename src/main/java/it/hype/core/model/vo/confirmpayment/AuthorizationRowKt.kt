/*
 * Turns string pairs into rows, first as title and second as value, in argument order.
 */
@file:JvmName("AuthorizationRowKt")

package it.hype.core.model.vo.confirmpayment

fun listOfAuthorizationRow(vararg authRowPair: Pair<String, String>): List<AuthorizationRow> =
    authRowPair.map { AuthorizationRow(it.first, it.second) }
