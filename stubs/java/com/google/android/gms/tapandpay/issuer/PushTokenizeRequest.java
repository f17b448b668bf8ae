/*
 * Stand-in for Google Pay TapAndPay (com.google.android.gms:play-services-tapandpay), which no
 * registry here serves. Written from the app's calls; only the members the app uses. A payment
 * service is not rebuilt: this device has no Google Pay wallet, so no token exists on it.
 */
package com.google.android.gms.tapandpay.issuer;

/** A request to add a card to the wallet. */
public final class PushTokenizeRequest {
    private byte[] opaquePaymentCard;
    private int network;
    private int tokenServiceProvider;
    private String displayName;
    private String lastDigits;
    private UserAddress userAddress;

    private PushTokenizeRequest() {
    }

    public static final class Builder {
        private final PushTokenizeRequest request = new PushTokenizeRequest();

        public Builder setOpaquePaymentCard(byte[] value) {
            request.opaquePaymentCard = value;
            return this;
        }

        public Builder setNetwork(int value) {
            request.network = value;
            return this;
        }

        public Builder setTokenServiceProvider(int value) {
            request.tokenServiceProvider = value;
            return this;
        }

        public Builder setDisplayName(String value) {
            request.displayName = value;
            return this;
        }

        public Builder setLastDigits(String value) {
            request.lastDigits = value;
            return this;
        }

        public Builder setUserAddress(UserAddress value) {
            request.userAddress = value;
            return this;
        }

        public PushTokenizeRequest build() {
            return request;
        }
    }
}
