/*
 * Stand-in for the Flutter embedding (io.flutter:flutter_embedding), which no registry here
 * serves. Written from the app's calls; only the members the app uses. There is no Flutter
 * engine and no Dart code: a Flutter screen is a plain page naming its route, and a call made on
 * a method channel (invokeMethod, as the Dart side would make it) reaches the handler set on it.
 */
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/** The Dart side of an engine; its messenger runs every handler on the main thread. */
public class DartExecutor {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private final BinaryMessenger messenger = new BinaryMessenger() {
        @Override
        public void setMessageHandler(String channel, @Nullable MethodChannel.MethodCallHandler handler) {
            synchronized (handlers) {
                if (handler == null) handlers.remove(channel);
                else handlers.put(channel, handler);
            }
        }

        @Override
        public void send(String channel, MethodCall call, MethodChannel.Result reply) {
            Runnable delivery = () -> {
                MethodChannel.MethodCallHandler handler;
                synchronized (handlers) {
                    handler = handlers.get(channel);
                }
                if (handler == null) reply.notImplemented();
                else handler.onMethodCall(call, reply);
            };
            if (Looper.myLooper() == Looper.getMainLooper()) delivery.run();
            else main.post(delivery);
        }
    };

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    /** Forgets every handler, as the engine goes away. */
    public void stop() {
        synchronized (handlers) {
            handlers.clear();
        }
    }
}
