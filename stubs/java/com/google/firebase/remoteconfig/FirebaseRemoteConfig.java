/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. Written from the app's calls; only the members the app uses. The server's part (the
 * values an operator sets on the console) is a data file on this machine: the system property
 * hype.remoteconfig.data, by default stubs/remoteconfig.json (README, stubs/README.md).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers each key with its activated value (fetchAndActivate reads the data file), else the value
 * given for it by setDefaultsAsync; a key with neither reads as "" (string), false (boolean) or 0 (double).
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The settings pace fetches from the server; each fetch reads the data file anew, unpaced. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Sets the value of each key that has no activated value; a value is read as its string form. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            values.put(e.getKey(), new FirebaseRemoteConfigValue(String.valueOf(e.getValue())));
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches the console's values from the data file and activates them: true when they differ
     * from the active ones. A value is the file's string, or the JSON text of a number, boolean,
     * object or array; "{backend}" in it stands for the bank backend's address on this machine
     * (hype.backend.host and hype.backend.port, as the native stand-in reads them).
     */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        try {
            String path = System.getProperty("hype.remoteconfig.data", "stubs/remoteconfig.json");
            String backend = "http://" + System.getProperty("hype.backend.host", "127.0.0.1") + ":" + System.getProperty("hype.backend.port", "8480");
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                String value = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : v.toString();
                fetched.put(e.getKey(), value.replace("{backend}", backend));
            }
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Fetch failed: " + e.getMessage()));
        }
        synchronized (this) {
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** Real-time updates are pushed by the server; the data file pushes none, so the listener is never called. */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) return new FirebaseRemoteConfigValue(active.get(key));
        FirebaseRemoteConfigValue value = values.get(key);
        return value != null ? value : FirebaseRemoteConfigValue.NONE;
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>(values);
        for (String key : active.keySet()) all.put(key, getValue(key));
        return all;
    }
}
