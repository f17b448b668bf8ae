/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. Written from the app's calls; only the members the app uses. The server's part is a
 * data file on this machine (see FirebaseRemoteConfig).
 */
package com.google.firebase.remoteconfig;

/** A failure on the device's side of a fetch. */
public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message) {
        super(message, 0);
    }
}
