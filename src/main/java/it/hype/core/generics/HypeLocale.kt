package it.hype.core.generics

import java.util.Locale

val hypeLocale: Locale
    get() = Locale.ITALY
