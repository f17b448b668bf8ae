/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. Written from the app's calls; only the members the app uses. The server's part is a
 * data file on this machine (see FirebaseRemoteConfig).
 */
package com.google.firebase.remoteconfig;

import java.util.Set;

/** The keys whose values changed on the server. */
public class ConfigUpdate {
    private final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
