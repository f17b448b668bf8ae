/*
 * Declares an empty final class with no members.
 */
package it.hype.app.mvp.insurance.auto;

public final class AutoInsurance {
}
