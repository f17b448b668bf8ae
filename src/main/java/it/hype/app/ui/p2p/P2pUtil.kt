/*
 * Extensions that join a contact's hyper phone and email aliases, phone first, and keep only the
 * business ones or only the consumer ones.
 */
package it.hype.app.ui.p2p

import it.hype.core.model.vo.p2p.HypeAlias
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.model.vo.p2p.isHype
import it.hype.core.model.vo.p2p.isHypeBusiness

fun SuperContact.listBizHypeAlias(): List<HypeAlias> {
    // A missing hyper entry or a missing list counts as empty.
    val hyperAlias = hyper?.phoneNumber.orEmpty() + hyper?.email.orEmpty()
    return hyperAlias.filter { it.isHypeBusiness() }
}

fun SuperContact.listConsumerHypeAlias(): List<HypeAlias> {
    val hyperAlias = hyper?.phoneNumber.orEmpty() + hyper?.email.orEmpty()
    return hyperAlias.filter { it.isHype() }
}
