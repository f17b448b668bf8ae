/*
 * Stand-in for the Flutter embedding (io.flutter:flutter_embedding), which no registry here
 * serves. Written from the app's calls; only the members the app uses. There is no Flutter
 * engine and no Dart code: a Flutter screen is a plain page naming its route, and a call made on
 * a method channel (invokeMethod, as the Dart side would make it) reaches the handler set on it.
 */
package io.flutter.plugin.common;

import androidx.annotation.Nullable;

/** Carries method calls between the two sides of an engine, by channel name. */
public interface BinaryMessenger {

    /** Sets, or with null removes, the handler of the calls made on a channel. */
    void setMessageHandler(String channel, @Nullable MethodChannel.MethodCallHandler handler);

    /** Delivers a call to the handler set on the channel; with none set, reply hears notImplemented. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
