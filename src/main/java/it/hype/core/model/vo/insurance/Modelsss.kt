/*
 * Extension property that renders a PriceRange as a euro span.
 */
package it.hype.core.model.vo.insurance

val PriceRange.range: String
    get() {
        // %.0f rounds to whole numbers, so min 9.6 and max 20 give "10€ - 20€".
        return String.format("%.0f", min) + "€ - " + String.format("%.0f", max) + "€"
    }
