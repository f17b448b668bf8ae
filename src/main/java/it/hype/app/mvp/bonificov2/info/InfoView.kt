/*
 * Callbacks the presenter uses for the loading state, the result or a failure.
 */
package it.hype.app.mvp.bonificov2.info

import it.hype.core.model.vo.bonifico.InfoBonifici

interface InfoView {

    fun loading(value: Boolean)

    fun onError()

    fun onSuccess(info: InfoBonifici)
}
