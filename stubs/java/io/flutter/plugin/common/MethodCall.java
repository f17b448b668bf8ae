/*
 * Stand-in for the Flutter embedding (io.flutter:flutter_embedding), which no registry here
 * serves. Written from the app's calls; only the members the app uses. There is no Flutter
 * engine and no Dart code: a Flutter screen is a plain page naming its route, and a call made on
 * a method channel (invokeMethod, as the Dart side would make it) reaches the handler set on it.
 */
package io.flutter.plugin.common;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.Map;

/** A call: the method's name and its arguments (a map, a JSON object, or null). */
public final class MethodCall {
    public final String method;
    @Nullable
    public final Object arguments;

    public MethodCall(String method, @Nullable Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key, or null when absent. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T argument(String key) {
        if (arguments == null) return null;
        if (arguments instanceof Map) return (T) ((Map<?, ?>) arguments).get(key);
        if (arguments instanceof JSONObject) return (T) ((JSONObject) arguments).opt(key);
        throw new ClassCastException("The arguments of " + method + " are not a map");
    }
}
