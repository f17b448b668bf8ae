/*
 * Builds an MsgPayForBidUsingWiretransfer from PurchaseParams. It sets the bid id and a nested
 * PayForBidWTCryptoRequest filled from the params' crypto request with the proof id, proof and
 * expiration.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.params.PurchaseParams
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgPayForBidUsingWiretransfer
import com.evrovex.sdk.models.generated.nano.ModelsV1.PayForBidWTCryptoRequest

/**
 * The mapper used to convert the [PurchaseParams] to the protobuffer object
 * [MsgPayForBidUsingWiretransfer].
 */
internal class PurchaseParamsToPayForBid(container: Container) :
    BaseMapper<PurchaseParams, MsgPayForBidUsingWiretransfer>(container) {

    override fun map(input: PurchaseParams): MsgPayForBidUsingWiretransfer {
        val wiretransfer = MsgPayForBidUsingWiretransfer()
        wiretransfer.setBidId(input.bidId)

        // The nested object is created and assigned before the next two lines, which read it back
        // through wiretransfer.cryptoProof. Those lines depend on this assignment running first.
        wiretransfer.cryptoProof = PayForBidWTCryptoRequest().also {
            it.setProofID(input.cryptoRequest.proofId)
        }
        wiretransfer.cryptoProof.setCryptoProof(input.cryptoRequest.cryptoProof)
        wiretransfer.cryptoProof.setProofExpiration(input.cryptoRequest.expiration)

        return wiretransfer
    }
}
