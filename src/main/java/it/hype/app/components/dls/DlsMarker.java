/*
 * Empty final class with no members.
 */
package it.hype.app.components.dls;

public final class DlsMarker {
}
