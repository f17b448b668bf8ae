/*
 * Callbacks a renewal screen implements so its presenter can report loading, data or failure.
 */
package it.hype.app.mvp.insurance.auto.recap.renewal

import it.hype.core.model.vo.insurance.auto.RenewalData

interface IRenewalView {
    fun loading(loading: Boolean)
    fun showData(data: RenewalData?)
    fun error()
}
