/*
 * Contract for setting a checked state from code; implemented here without firing change
 * callbacks.
 */
package it.hype.app.components.views;

public interface ProgrammaticallyCheckable {

    void setCheckedProgrammatically(boolean value);

}
