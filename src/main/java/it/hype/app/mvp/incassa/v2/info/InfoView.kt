/*
 * Callbacks a presenter uses to show limit data, loading state and errors.
 */
package it.hype.app.mvp.incassa.v2.info

import it.hype.core.model.vo.incassa.InfoLimitBean

interface InfoView {
    fun showData(data: InfoLimitBean?)

    fun loading(isLoading: Boolean)

    fun error()
}
