/*
 * Callbacks through which a screen receives info, loading state and errors.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

interface IInfoView {
    fun showInfo(map: Map<String, String>?)
    fun loading(boolean: Boolean)
    fun error()
}
