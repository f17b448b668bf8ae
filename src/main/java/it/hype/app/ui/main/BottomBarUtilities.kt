/*
 * Extension that navigates a NavController to a destination by resource id.
 */
package it.hype.app.ui.main

import androidx.annotation.IdRes
import androidx.navigation.NavController

fun NavController.bottomBarNavigate(@IdRes id: Int) =
    navigate(
        resId = id,
    )
