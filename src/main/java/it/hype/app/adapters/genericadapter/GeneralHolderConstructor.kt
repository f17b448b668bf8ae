/*
 * Pairs an item layout with its binding action; the default action only logs.
 */
package it.hype.app.adapters.genericadapter

import timber.log.Timber

class GeneralHolderConstructor(val layout: Int, val injection: (Any, Injector) -> Unit = { data, injector -> Timber.i("no") })
