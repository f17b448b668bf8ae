package it.hype.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import it.hype.app.R
import org.robolectric.Robolectric

/**
 * For the screens' tests: a navigation graph opened at one of its screens with [args], as an action
 * of the app would open it, in an activity of the app's theme (activity results and started activities
 * go through Robolectric's shadow of it).
 */
fun openGraphAt(graph: Int, destination: Int, args: Bundle): Pair<AppCompatActivity, NavController> {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    host.navController.setGraph(host.navController.navInflater.inflate(graph).apply { setStartDestination(destination) }, args)
    return activity to host.navController
}
