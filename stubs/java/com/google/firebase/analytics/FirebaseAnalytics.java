/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry
 * here serves. Written from the app's calls; only the members the app uses. There is no analytics
 * server: events go to the device log, with the user id and properties set before them.
 */
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/** Logs each event with its parameters, the user id and the user properties. */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final Map<String, String> userProperties = new TreeMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    /** The one instance of the process (reached through Firebase.analytics). */
    public static FirebaseAnalytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /** A null value removes the property. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name);
        else userProperties.put(name, value);
    }

    public synchronized void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params + " user=" + userId + " " + userProperties);
    }
}
