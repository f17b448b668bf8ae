/*
 * Holds one nullable InfoContent in a singleton readable across the process.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import it.hype.core.model.vo.InfoContent

/**
 * Oggetto di sessione
 */
object SessionInfoProviderDettaglio {
    var info: InfoContent? = null
}
