/*
 * Declares four constants, USERPROFILE, BALANCE, URLS and AVSERV, with no data or behaviour.
 */
package it.hype.core.oldcore

enum class EnumLoginTypeException {
    USERPROFILE, BALANCE, URLS, AVSERV
}
