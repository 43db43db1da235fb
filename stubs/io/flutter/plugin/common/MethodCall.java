/*
 * Stand-in for the Flutter embedding's MethodCall: the method name, and the call's argument map,
 * read one argument at a time.
 */
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    private final Map<String, Object> arguments;

    public MethodCall(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    // The named argument, or null when the call has no such argument or no arguments at all
    public Object argument(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
