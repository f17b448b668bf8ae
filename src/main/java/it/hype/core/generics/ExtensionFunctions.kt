/*
 * Fetches a ViewModel scoped to the fragment or activity receiver, so repeated calls on the same
 * owner return the same instance.
 */
package it.hype.core.generics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <T : ViewModel> Fragment.provideViewModel(modelClass: Class<T>): T {
    return ViewModelProvider(this).get(modelClass)
}

fun <T : ViewModel> FragmentActivity.provideViewModel(modelClass: Class<T>): T {
    return ViewModelProvider(this).get(modelClass)
}
