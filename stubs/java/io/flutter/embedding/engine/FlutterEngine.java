/*
 * Stand-in for the Flutter embedding (io.flutter:flutter_embedding), which no registry here
 * serves. Written from the app's calls; only the members the app uses. There is no Flutter
 * engine and no Dart code: a Flutter screen is a plain page naming its route, and a call made on
 * a method channel (invokeMethod, as the Dart side would make it) reaches the handler set on it.
 */
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/** An engine: the messenger to its Dart side. */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    FlutterEngine() {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public void destroy() {
        dartExecutor.stop();
    }
}
