/*
 * Holds a mutable platform name, "android" until something reassigns it.
 */
package it.hype.core.generics

object AppConfig {
    var platform: String = "android"
}
