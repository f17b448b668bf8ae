/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. Written from the app's calls; only the members the app uses. There is no remote
 * config server: the active values are the defaults it is given.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** A failure of Remote Config, with a numeric code. */
public class FirebaseRemoteConfigException extends FirebaseException {
    private final int code;

    public FirebaseRemoteConfigException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
