/*
 * Stand-in for Google Pay TapAndPay (com.google.android.gms:play-services-tapandpay), which no
 * registry here serves. Written from the app's calls; only the members the app uses. A payment
 * service is not rebuilt: this device has no Google Pay wallet, so no token exists on it.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;

/** Entry point: the client for the wallet of this device. */
public final class TapAndPay {
    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Activity activity) {
        return new TapAndPayClient();
    }

    public interface DataChangedListener {
        void onDataChanged();
    }
}
