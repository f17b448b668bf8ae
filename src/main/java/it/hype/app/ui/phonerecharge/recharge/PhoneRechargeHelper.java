/*
 * Declares an empty final class that has no fields or methods.
 */
package it.hype.app.ui.phonerecharge.recharge;

public final class PhoneRechargeHelper {
}
