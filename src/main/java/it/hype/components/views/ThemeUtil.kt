package it.hype.components.views

import android.content.Context
import android.content.res.Configuration

/** True when the night bits of uiMode say night; an undefined night mode counts as light. */
fun Context.isDarkTheme(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

val Context.isDarkTheme: Boolean
    @JvmName("darkTheme") get() = isDarkTheme()

@JvmName("isDarkThemeOf")
fun isDarkTheme(context: Context): Boolean = context.isDarkTheme()
