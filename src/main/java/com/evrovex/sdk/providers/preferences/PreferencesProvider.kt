/*
 * Resolves the Android Context from the container once, at construction, and exposes a
 * SharedPreferencesManager built on it.
 */
package com.evrovex.sdk.providers.preferences

import android.content.Context
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.managers.SharedPreferencesManager

public class PreferencesProvider(container: Container) {

    val manager: SharedPreferencesManager

    init {
        val context = container.resolve(Context::class) as Context

        manager = SharedPreferencesManager(context)
    }

}
