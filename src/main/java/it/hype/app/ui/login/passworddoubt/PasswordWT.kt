/*
 * Assembles a three-slide GenericWalkThroughFragment covering first access, registration and
 * password creation, with titles and descriptions read from the given activity's string resources.
 * Only the last slide has a button, and its action opens a fixed web address through the
 * activity's browser extension.
 */
package it.hype.app.ui.login.passworddoubt

import android.app.Activity
import it.hype.app.R
import it.hype.app.util.LocalSlideBundle
import it.hype.app.util.SlideAction
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.browser

/**
 * Each call creates a new fragment and reads the strings at that moment, so the texts follow the
 * activity's current locale and resources.
 */
fun getPasswordWT(activity: Activity) =
    GenericWalkThroughFragment(
        arrayOf(
            LocalSlideBundle(
                title = activity.getString(R.string.first_access1),
                description = activity.getString(R.string.first_access1_desc),
                image = R.drawable.ic_login_pass_wt
            ),
            LocalSlideBundle(
                title = activity.getString(R.string.needs_registration),
                description = activity.getString(R.string.needs_registration_desc),
                image = R.drawable.ic_mail_pass_wt
            ),
            LocalSlideBundle(
                title = activity.getString(R.string.create_your_pass),
                description = activity.getString(R.string.create_your_pass_desc),
                image = R.drawable.ic_new_password_wt,
                mainAction = SlideAction(
                    buttonText = activity.getString(R.string.create_pass_btn_text)
                ) { activity.browser("https://www.bank.example/OnLineInternetCode/app/release") }
            )
        ),
        true
    )
