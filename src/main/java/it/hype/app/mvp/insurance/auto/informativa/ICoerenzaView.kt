/*
 * Callbacks for the contract-saving result, for loading state changes and for errors.
 */
package it.hype.app.mvp.insurance.auto.informativa

interface ICoerenzaView {

    fun contractSaved(set: Boolean?)

    fun loading(loading: Boolean)

    fun error()

}
