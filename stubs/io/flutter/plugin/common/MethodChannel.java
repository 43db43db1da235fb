/*
 * Stand-in for the Flutter embedding's MethodChannel, holding only the two types the app uses: the
 * handler of a channel's calls and the answer to one call.
 */
package io.flutter.plugin.common;

public final class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object value);

        void error(String code, String message, Object details);

        void notImplemented();
    }
}
