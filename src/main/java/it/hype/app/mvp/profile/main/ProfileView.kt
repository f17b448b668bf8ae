/*
 * Declares the screen callbacks that ProfilePresenter invokes with fetched results or errors;
 * loading defaults to true, so a bare loading() shows the indicator and loading(false) hides it.
 */
package it.hype.app.mvp.profile.main

import android.graphics.Bitmap

import it.hype.app.mvp.model.appcounter.AppCounter
import it.hype.app.mvp.model.profile.HYPEPlanBean
import it.hype.app.mvp.model.profile.PrettyLimits
import it.hype.app.mvp.model.profile.PrettyProfileData

interface ProfileView {
    fun enableDocuments(b: Boolean?)
    fun loading(show: Boolean = true)
    fun showError(it: Throwable?)
    fun showCounters(l: List<AppCounter>?, p: PrettyLimits?)
    fun showLimits(p: PrettyLimits?)
    fun showPlan(plan: HYPEPlanBean)
    fun showProfileData(data: PrettyProfileData)
    fun updateImage(it: Bitmap?)
}
