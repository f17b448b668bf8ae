/*
 * Stand-in for the Flutter embedding (io.flutter:flutter_embedding), which no registry here
 * serves. Written from the app's calls; only the members the app uses. There is no Flutter
 * engine and no Dart code: a Flutter screen is a plain page naming its route, and a call made on
 * a method channel (invokeMethod, as the Dart side would make it) reaches the handler set on it.
 */
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/** The engine groups of the process, by id. */
public class FlutterEngineGroupCache {
    private static final FlutterEngineGroupCache INSTANCE = new FlutterEngineGroupCache();
    private final Map<String, FlutterEngineGroup> groups = new HashMap<>();

    public static FlutterEngineGroupCache getInstance() {
        return INSTANCE;
    }

    public synchronized boolean contains(String id) {
        return groups.containsKey(id);
    }

    public synchronized FlutterEngineGroup get(String id) {
        return groups.get(id);
    }

    public synchronized void put(String id, FlutterEngineGroup group) {
        if (group != null) groups.put(id, group);
        else groups.remove(id);
    }

    public synchronized void remove(String id) {
        groups.remove(id);
    }
}
