/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. Written from the app's calls; only the members the app uses. The server's part is a
 * data file on this machine (see FirebaseRemoteConfig).
 */
package com.google.firebase.remoteconfig;

/** Hears of values updated on the server. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
