/*
 * Stand-in for Google Pay TapAndPay (com.google.android.gms:play-services-tapandpay), which no
 * registry here serves. Written from the app's calls; only the members the app uses. A payment
 * service is not rebuilt: this device has no Google Pay wallet, so no token exists on it.
 */
package com.google.android.gms.tapandpay.issuer;

/** The state of a token in the wallet; never produced here, as no token exists. */
public final class TokenStatus {
    private TokenStatus() {
    }
}
