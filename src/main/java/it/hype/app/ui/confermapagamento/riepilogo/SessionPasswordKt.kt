/*
 * Callback type taking one string, used by popPasswords.
 */
package it.hype.app.ui.confermapagamento.riepilogo

typealias Pop = (arg: String)-> Unit
