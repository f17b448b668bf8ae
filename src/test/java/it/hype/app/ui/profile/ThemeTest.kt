/*
 * Opens the theme bottom sheet over a bare activity and taps its options, then checks AppCompat's
 * default night mode and the value ThemeSharedPrefs stores. A second activity, built after the
 * dark choice, must come up in night mode with the dark option checked and coloured for the dark
 * theme. Choosing the system option then puts both settings back.
 */
package it.hype.app.ui.profile

import android.app.Application
import android.content.res.Configuration
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.databinding.BottomsheetLayoutThemeBinding
import it.hype.app.mvp.LoggedInBackend
import it.hype.core.model.vo.splashscreen.ThemeSharedPrefs
import it.hype.core.model.vo.splashscreen.TypeTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's theme: chosen in the profile's sheet, applied at once to the screens and kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeTest {

    /**
     * JUnit runs each test inside this rule, so every test starts from what it sets up.
     */
    @get:Rule
    val bank = LoggedInBackend()

    /**
     * The default night mode is static in AppCompatDelegate, so it is reset after each test to
     * keep a dark choice from reaching later tests.
     */
    @After
    fun systemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /** A screen of the app, and the theme sheet open on it. */
    private fun sheet(): Pair<AppCompatActivity, BottomsheetLayoutThemeBinding> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // showNow commits at once, so the sheet's view exists for requireView right after.
        val sheet = ThemeBottomSheet().apply { showNow(activity.supportFragmentManager, "theme") }
        return activity to BottomsheetLayoutThemeBinding.bind(sheet.requireView())
    }

    /**
     * The night bits are masked out of uiMode before comparing, since uiMode holds other flags
     * too.
     */
    private fun AppCompatActivity.isNight() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @Test
    fun theDarkThemeTurnsTheScreensDarkAndIsKeptUntilTheSystemOneIsChosen() {
        val (day, choice) = sheet()
        assertTrue(choice.checkSystem.isChecked && !day.isNight())
        // Each option reads its name, in the row a tap chooses
        assertEquals(listOf("Chiaro", "Scuro", "Sistema"), listOf(choice.textLight, choice.textDark, choice.textSystem).map { it.text.toString() })
        // The name's parent is the row layout, which is the view the next line taps.
        assertEquals(choice.darkLayout, choice.textDark.parent)

        choice.darkLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(TypeTheme.DARK, ThemeSharedPrefs.getTypeTheme())

        // The next screen is dark, and its sheet shows the choice in the dark theme's colours
        val (night, shown) = sheet()
        assertTrue(night.isNight() && shown.checkDark.isChecked && !shown.checkSystem.isChecked)
        // In the dark theme the chosen option's text takes the white colour resolved for this
        // activity.
        assertEquals(ContextCompat.getColor(night, R.color.white), shown.textDark.currentTextColor)

        // The system option is chosen by its check box here, not by its row.
        shown.checkSystem.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals(TypeTheme.SYSTEM, ThemeSharedPrefs.getTypeTheme())
    }
}
