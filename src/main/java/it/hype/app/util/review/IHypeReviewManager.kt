/*
 * Contract for starting the in-app review flow on a given activity, implemented by
 * HypeReviewManager.
 */
package it.hype.app.util.review

import android.app.Activity

interface IHypeReviewManager {

    fun launchFlow(activity: Activity)

}
