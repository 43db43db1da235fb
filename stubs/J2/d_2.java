/*
 * Stand-in for the Flutter embedding's FlutterActivity under the app's shrunk name. No Flutter engine
 * runs here: the activity keeps each method channel's handler under the channel's name, and
 * invokeMethod plays a call from the Dart side, handing it to that handler as a Flutter engine would.
 */
package J2;

import T2.s_2;

import U2.m_2;
import U2.n_2;
import U2.o_2;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class d_2 extends Activity {
    private final Map<String, n_2> handlers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureChannels();
    }

    // Where the app registers its channels, as a Flutter app does in configureFlutterEngine
    public void configureChannels() {
    }

    public final void setMethodCallHandler(String channel, n_2 handler) {
        handlers.put(channel, handler);
    }

    // A call from the Dart side; a channel with no handler answers notImplemented, and a handler
    // that throws answers an error, as Flutter's channels do
    public final void invokeMethod(String channel, String method, Map<String, Object> arguments, o_2 caller) {
        s_2 reply = new s_2(caller);
        n_2 handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new m_2(method, arguments), reply);
        } catch (RuntimeException e) {
            reply.error("error", e.getMessage(), null);
        }
    }
}
