/*
 * Stand-in for Google Pay TapAndPay (com.google.android.gms:play-services-tapandpay), which no
 * registry here serves. Written from the app's calls; only the members the app uses. A payment
 * service is not rebuilt: this device has no Google Pay wallet, so no token exists on it.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The wallet of this device, which holds no token and takes none. */
public class TapAndPayClient {
    /** The status code of the answer "this token is not in the wallet". */
    public static final int TOKEN_NOT_FOUND = 15003;
    /** The Google Pay app's push tokenization screen. */
    public static final String ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE";

    TapAndPayClient() {
    }

    /** Fails with TOKEN_NOT_FOUND: no token exists in this wallet. */
    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        return Tasks.forException(new ApiException(new Status(TOKEN_NOT_FOUND, "No token " + issuerTokenId + " in this wallet")));
    }

    /**
     * Hands the card to the Google Pay app (a host, not on this device): its tokenization screen is
     * started for result with requestCode, and its answer would come back to the activity.
     */
    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        activity.startActivityForResult(new Intent(ACTION_PUSH_TOKENIZE).setPackage("com.google.android.gms"), requestCode);
    }

    /** The wallet's data never changes here, so the listener is never called. */
    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
    }

    /** Nothing was kept by registerDataChangedListener, so nothing is to remove. */
    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
    }
}
