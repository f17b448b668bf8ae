/*
 * Registers FlutterManager as a Koin singleton, built when first requested rather than at startup.
 */
package it.hype.app.flutter

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val flutterModule = module(createdAtStart = false) {
    singleOf(::FlutterManager)
}
