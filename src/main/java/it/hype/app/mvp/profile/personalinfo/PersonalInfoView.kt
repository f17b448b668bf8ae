/*
 * Callbacks the presenter uses to render the list, the downloaded file, loading and errors.
 */
package it.hype.app.mvp.profile.personalinfo

import java.io.File

interface PersonalInfoView {

    fun showData(data: List<Any>)

    fun showFile(f: File?)

    fun showLoader(toShow: Boolean = true)

    fun showError(e: Throwable)

    fun onAliasSelected(type: String, selected: Boolean?)
}
