/*
 * DateException whose description is a string resource, read on construction through a Context
 * that Koin must already provide.
 */
package it.hype.core.model.vo.exceptions

import android.content.Context

import it.hype.core.R

import org.koin.java.KoinJavaComponent

class TooOldDateException :
    DateException(KoinJavaComponent.getKoin().get<Context>().getString(R.string.data_non_valida))
