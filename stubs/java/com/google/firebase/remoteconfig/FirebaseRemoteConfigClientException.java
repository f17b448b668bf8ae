/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. Written from the app's calls; only the members the app uses. There is no remote
 * config server: the active values are the defaults it is given.
 */
package com.google.firebase.remoteconfig;

/** A failure on the device's side of a fetch. */
public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message) {
        super(message, 0);
    }
}
