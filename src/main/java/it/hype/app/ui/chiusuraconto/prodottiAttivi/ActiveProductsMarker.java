/*
 * Empty final class with no fields, methods or state.
 */
package it.hype.app.ui.chiusuraconto.prodottiAttivi;

public final class ActiveProductsMarker {
}
