/*
 * Stand-in for livefront Bridge (com.github.livefront:bridge), which no registry here serves.
 * Written from the app's calls; only the members the app uses.
 */
package com.livefront.bridge;

import android.os.Bundle;

import com.evernote.android.state.StateSaver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Saves an object's @State fields (through evernote android-state's StateSaver) into a bundle kept
 * in memory, and puts only a key to it in the system's saved state, which stays small.
 */
public final class Bridge {
    private static final String KEY = "com.livefront.bridge.uuid";
    private static final Map<String, Bundle> saved = new HashMap<>();
    private static final Map<Object, String> keys = new WeakHashMap<>();

    private Bridge() {
    }

    public static synchronized void saveInstanceState(Object target, Bundle state) {
        String key = keys.get(target);
        if (key == null) {
            key = UUID.randomUUID().toString();
            keys.put(target, key);
        }
        Bundle bundle = new Bundle();
        StateSaver.saveInstanceState(target, bundle);
        saved.put(key, bundle);
        state.putString(KEY, key);
    }

    public static synchronized void restoreInstanceState(Object target, Bundle state) {
        if (state == null) return;
        String key = state.getString(KEY);
        Bundle bundle = key == null ? null : saved.get(key);
        if (bundle == null) return;
        keys.put(target, key);
        StateSaver.restoreInstanceState(target, bundle);
    }

    public static synchronized void clear(Object target) {
        String key = keys.remove(target);
        if (key != null) saved.remove(key);
    }
}
