/*
 * Stand-in for Google Pay TapAndPay (com.google.android.gms:play-services-tapandpay), which no
 * registry here serves. Written from the app's calls; only the members the app uses. A payment
 * service is not rebuilt: this device has no Google Pay wallet, so no token exists on it.
 */
package com.google.android.gms.tapandpay.issuer;

/** The card holder's address sent with a push-provisioning request. */
public final class UserAddress {
    private String name, address1, locality, administrativeArea, countryCode, postalCode, phoneNumber;

    private UserAddress() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final UserAddress address = new UserAddress();

        public Builder setName(String value) {
            address.name = value;
            return this;
        }

        public Builder setAddress1(String value) {
            address.address1 = value;
            return this;
        }

        public Builder setLocality(String value) {
            address.locality = value;
            return this;
        }

        public Builder setAdministrativeArea(String value) {
            address.administrativeArea = value;
            return this;
        }

        public Builder setCountryCode(String value) {
            address.countryCode = value;
            return this;
        }

        public Builder setPostalCode(String value) {
            address.postalCode = value;
            return this;
        }

        public Builder setPhoneNumber(String value) {
            address.phoneNumber = value;
            return this;
        }

        public UserAddress build() {
            return address;
        }
    }
}
