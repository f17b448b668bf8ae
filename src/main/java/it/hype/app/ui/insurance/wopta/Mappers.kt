/*
 * Maps a WoptaSubscriptionResponse to a WoptaSubscription and throws IllegalStateException when
 * wotpaId is null.
 */
package it.hype.app.ui.insurance.wopta

import it.hype.core.model.vo.insurance.wopta.WoptaSubscriptionResponse

fun WoptaSubscriptionResponse.toEntity(): WoptaSubscription {
    val id = this.wotpaId ?: throw IllegalStateException("Id cannot be null")
    return WoptaSubscription(woptaId = id)
}
