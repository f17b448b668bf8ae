/*
 * Stand-in for the Flutter embedding (io.flutter:flutter_embedding), which no registry here
 * serves. Written from the app's calls; only the members the app uses. There is no Flutter
 * engine and no Dart code: a Flutter screen is a plain page naming its route, and a call made on
 * a method channel (invokeMethod, as the Dart side would make it) reaches the handler set on it.
 */
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A named channel on a messenger: the handler set on it receives the calls made on it. */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(@Nullable MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    /** Makes a call on this channel; callback, if any, hears the handler's answer. */
    public void invokeMethod(String method, @Nullable Object arguments, @Nullable Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback != null ? callback : new Result() {
            @Override
            public void success(@Nullable Object result) {
            }

            @Override
            public void notImplemented() {
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(@NonNull MethodCall call, @NonNull Result result);
    }

    /** The answer to one call. */
    public interface Result {
        void success(@Nullable Object result);

        void notImplemented();
    }
}
