/*
 * Callbacks that the provider presenter drives: the provider list, the loading state and a failure
 * signal.
 */
package it.hype.app.mvp.incassa.v2.selectProvider

import it.hype.core.model.vo.incassa.IncassaProviderBean

interface SelectProviderView {

    fun showListProviders(listProvider: List<IncassaProviderBean?>?)

    fun loading(show: Boolean)

    fun error()
}
