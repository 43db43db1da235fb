/*
 * Stand-in for the Flutter embedding's FlutterActivity. No Flutter engine runs here: the activity
 * keeps each method channel's handler under the channel's name, and invokeMethod plays a call from
 * the Dart side, handing it to that handler as a Flutter engine would.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterActivity extends Activity {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureChannels();
    }

    // Where the app registers its channels, as a Flutter app does in configureFlutterEngine
    public void configureChannels() {
    }

    public final void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    // A call from the Dart side; a channel with no handler answers notImplemented, and a handler
    // that throws answers an error, as Flutter's channels do
    public final void invokeMethod(String channel, String method, Map<String, Object> arguments, MethodChannel.Result caller) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            caller.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), caller);
        } catch (RuntimeException e) {
            caller.error("error", e.getMessage(), null);
        }
    }
}
