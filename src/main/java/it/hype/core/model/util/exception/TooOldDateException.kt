/*
 * The description comes from a string resource through Koin's root-scope Context, which is looked
 * up at each construction.
 */
package it.hype.core.model.util.exception

import android.content.Context

import it.hype.core.R

import org.koin.java.KoinJavaComponent

class TooOldDateException : DateException(
    KoinJavaComponent.getKoin().scopeRegistry.rootScope
        .get<Context>(Context::class, null, null)
        .getString(R.string.data_non_valida)
)
