/*
 * Empty final class with no fields, methods or state.
 */
package it.hype.app.ui.dashboard.adapters;

public final class DashboardAdaptersMarker {
}
