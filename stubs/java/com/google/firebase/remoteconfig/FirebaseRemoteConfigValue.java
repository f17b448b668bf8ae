/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. Written from the app's calls; only the members the app uses. The server's part is a
 * data file on this machine (see FirebaseRemoteConfig).
 */
package com.google.firebase.remoteconfig;

import java.util.Arrays;
import java.util.List;

/** One value, read as a string, a boolean or a number. */
public class FirebaseRemoteConfigValue {
    static final FirebaseRemoteConfigValue NONE = new FirebaseRemoteConfigValue("");
    private static final List<String> TRUE = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private static final List<String> FALSE = Arrays.asList("0", "false", "f", "no", "n", "off", "");

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    /** Throws IllegalArgumentException when the value is not a boolean word. */
    public boolean asBoolean() {
        String lower = value.trim().toLowerCase();
        if (TRUE.contains(lower)) return true;
        if (FALSE.contains(lower)) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    /** Throws IllegalArgumentException when the value is not a number; no value reads as 0. */
    public double asDouble() {
        if (value.isEmpty()) return 0.0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
        }
    }
}
